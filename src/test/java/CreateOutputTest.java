import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The public listings on a graph that is built but not yet written out. This class runs in a JVM
 * of its own, so no earlier run has filled the count tables.
 */
public class CreateOutputTest extends TestFolder {
	@Test
	public void listsMergesAndTheMatrixOfABuiltGraph() throws Exception {
		TestFolder.write(folder, "cohort_chr1.csv", TestFolder.THREE_CNVS);
		// Set before building, as buildGraphFromFile takes no thresholds of its own.
		BuildGraph.overlapPercent = 40;
		BuildGraph.familyPercent = 99;
		BuildGraph.buildGraphFromFile(new File(folder, "cohort_chr1.csv").getPath());

		List<String> components = Arrays.asList(CreateOutput.findMergeString(40, 99).split("\n"));
		assertEquals(3, components.size());
		assertTrue(components.contains("3"));
		// Members of a component may come out in either order.
		assertTrue(components.contains("1, 2") || components.contains("2, 1"));
		String[] merge = TestFolder.mergeLine(CreateOutput.detailedMergeString(40, 99));
		assertEquals(Arrays.asList("100", "300", "200"), Arrays.asList(merge).subList(2, 5));
		assertTrue(CreateOutput.trackString(40, 99, 1).contains("\nchr1\t100\t300\tMergeID000\t2\t"));
		// Rows follow the input order. Only CNVs 1 and 2 share an edge, and CNV 3 has none.
		assertEquals("0 1 0 \n1 0 0 \n0 0 0 \n", CreateOutput.printAdjacencyMatrix());
	}
}
