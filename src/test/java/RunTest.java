/*
 * Runs whole passes over THREE_CNVS and checks the text of each file a run writes, after first
 * setting the statics that the Extra and Input tabs set.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

/**
 * The jobs of the three tabs, through the calls that their handlers make.
 */
public class RunTest extends TestFolder {
	@Test
	public void runWritesMergesFamiliesGraphScriptAndTracks() throws Exception {
		TestFolder.write(folder, "cohort_chr1.csv", TestFolder.THREE_CNVS);
		// The three true flags add the graph, script and track files.
		BuildGraph.processDirectory(folder + "/", 40, 99, true, true, true);

		String summary = TestFolder.read(folder, "cohort_chr1SummaryOutput.csv");
		String[] merge = TestFolder.mergeLine(summary);
		assertEquals("MergeID000", merge[0]);
		// Member IDs come in no fixed order, so they are compared as a set. The span from 100 to
		// 300 covers both CNVs, and with no Extra samples the genotype and tissue are unknown.
		assertEquals(new HashSet<String>(Arrays.asList("1", "2")), new HashSet<String>(Arrays.asList(merge[1].trim().split(" "))));
		assertEquals(Arrays.asList("100", "300", "200", "unknown", "unknown", "Amp"), Arrays.asList(merge).subList(2, 8));
		assertTrue(summary.contains("Genotype summary: \nunknown: 2\n\nTissue summary: \nunknown: 2\n\nCNV Type summary: \nAmp: 2\n"));

		String output = TestFolder.read(folder, "cohort_chr1output.csv");
		assertTrue(output.endsWith("Sample ID\n"
				+ "1,100,200,1 2 ,No family,unknown,unknown,Amp,S1\n"
				+ "2,150,300,2 1 ,No family,unknown,unknown,Amp,S2\n"
				+ "3,1000,1100,3 ,No family,unknown,unknown,Del,S3\n"));
		// The matrix is symmetric, with a 1 only for the linked pair. The script adds one node per
		// CNV and a single edge for that pair.
		assertEquals(";ID1;ID2;ID3\nID1;0;1;0\nID2;1;0;0\nID3;0;0;0\n", TestFolder.read(folder, "cohort_chr1Graph.csv"));
		assertEquals("g.addNode()\nv1.label = 1\ng.addNode()\nv2.label = 2\ng.addNode()\nv3.label = 3\n"
				+ "g.addUndirectedEdge(v1,v2)\n", TestFolder.read(folder, "cohort_chr1Script.gy"));

		String samples = TestFolder.read(folder, "UCSC_Tracks/cohort_chr1Samples_UCSCTrack.BED");
		assertTrue(samples.startsWith("track name="));
		// Amp and Del rows differ here only in colour: 50,200,50 against 200,50,50.
		assertTrue(samples.contains("\nchr1\t100\t200\t1\t0\t+\t100\t100\t50,200,50\t0\t\tCNV\t<b>ID in input file: </b>1\n"));
		assertTrue(samples.contains("\nchr1\t1000\t1100\t3\t0\t+\t1000\t1000\t200,50,50\t"));
		String mergeTrack = TestFolder.read(folder, "UCSC_Tracks/cohort_chr1Merge_UCSCTrack.BED");
		assertTrue(mergeTrack.startsWith("track name="));
		// The thick part, 150 to 200, is the span the two CNVs share. The summary track is the
		// merge track followed by the samples track.
		assertTrue(mergeTrack.contains("\nchr1\t100\t300\tMergeID000\t2\t+\t150\t200\t0\t0\t\tMerge\t"));
		assertEquals(mergeTrack + samples, TestFolder.read(folder, "UCSC_Tracks/Summary_UCSCTrack.BED"));
	}

	@Test
	public void extraTabSamplesGiveGenotypeAndTissue() throws Exception {
		HDCNV_GUI.numSamples = 2;
		// Each line gives an ID, a genotype and a tissue, and numSamples matches the two lines.
		FormatInput.createSampleList("S1, wt, brain\nS2, wt, liver");
		TestFolder.write(folder, "cohort_chr1.csv", TestFolder.THREE_CNVS);
		BuildGraph.processDirectory(folder + "/", 40, 99, false, false, false);

		String summary = TestFolder.read(folder, "cohort_chr1SummaryOutput.csv");
		// Both merged samples are wt, but brain and liver differ, so the tissue reads mix. S3,
		// absent from the list, stays unknown.
		assertEquals(Arrays.asList("wt", "mix"), Arrays.asList(TestFolder.mergeLine(summary)).subList(5, 7));
		assertTrue(summary.contains("Genotype summary: \nwt: 2\n"));
		assertTrue(summary.contains("brain: 1\n"));
		String output = TestFolder.read(folder, "cohort_chr1output.csv");
		assertTrue(output.contains("\n1,100,200,1 2 ,No family,brain,wt,Amp,S1\n"));
		assertTrue(output.contains("\n3,1000,1100,3 ,No family,unknown,unknown,Del,S3\n"));
	}

	@Test
	public void inputTabReprintsOptionalColumns() throws Exception {
		HDCNV_GUI.extraInfo = true;
		HDCNV_GUI.extraColumns = 2;
		TestFolder.write(folder, "cohort_chr1.csv", TestFolder.HEADER + ",Score,Note", "1,1,100,200,S1,Amp,5,a");
		BuildGraph.processDirectory(folder + "/", 40, 99, false, false, false);

		String output = TestFolder.read(folder, "cohort_chr1output.csv");
		// Extra values follow the sample ID, each after a comma and a space.
		assertTrue(output.endsWith("Sample ID, Score, Note\n1,100,200,1 ,No family,unknown,unknown,Amp,S1, 5, a\n"));
	}
}
