/*
 * Checks what BuildGraph.processDirectory refuses and what it writes: each test writes a small CSV
 * into the fresh folder from TestFolder and runs a pass with overlap percent 40 and family percent
 * 99 or 50. It then checks either the HDCNVInputException message or the text read back from the
 * Output folder.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Test;

/**
 * The rules and error paths of a run, through BuildGraph.processDirectory.
 */
public class BuildGraphTest extends TestFolder {
	/**
	 * Writes the lines as the only input file, runs a pass and returns the refusal message. fail
	 * throws an AssertionError, so the null return below exists only because the compiler needs
	 * one.
	 */
	private String refusal(String... lines) throws Exception {
		TestFolder.write(folder, "cohort_chr1.csv", lines);
		try {
			BuildGraph.processDirectory(folder + "/", 40, 99, false, false, false);
			fail("the file was not refused");
		} catch (HDCNVInputException e) {
			return e.getMessage();
		}
		return null;
	}

	@Test
	public void refusesAWrongHeaderAndAnUnsortedFile() throws Exception {
		// A header naming the third column Begin rather than Start is refused, and only the start
		// of the message is fixed. The second case puts a CNV starting at 100 after one starting
		// at 500.
		assertTrue(refusal("ID,Chromosome,Begin,End,Sample,Type", "1,1,100,200,S1,Amp").startsWith("Error in column 3."));
		assertEquals("File must have CNV's ordered by start position",
				refusal(TestFolder.HEADER, "1,2,500,600,S1,Amp", "2,2,100,550,S2,Amp"));
	}

	@Test
	public void refusesAMissingFolderOrFile() throws Exception {
		try {
			// Each message must contain the name that is missing.
			BuildGraph.processDirectory(folder + "/missing/", 40, 99, false, false, false);
			fail("a missing folder was not refused");
		} catch (HDCNVInputException e) {
			assertTrue(e.getMessage().contains("missing"));
		}
		try {
			FormatInput.parseFile(folder + "/missing.csv");
			fail("a missing file was not refused");
		} catch (HDCNVInputException e) {
			assertTrue(e.getMessage().contains("missing.csv"));
		}
	}

	@Test
	public void stopsReadingAtAnEmptyLine() throws Exception {
		// The CNV after the blank line never reaches the output, so CNV 1 is listed alone, linked
		// only to itself.
		TestFolder.write(folder, "cohort_chr1.csv", TestFolder.HEADER, "1,1,100,200,S1,Amp", "", "2,1,150,300,S2,Amp");
		BuildGraph.processDirectory(folder + "/", 40, 99, false, false, false);
		assertTrue(TestFolder.read(folder, "cohort_chr1output.csv").endsWith("Sample ID\n1,100,200,1 ,No family,unknown,unknown,Amp,S1\n"));
	}

	@Test
	public void reciprocalNeedsBothCNVsCovered() throws Exception {
		// 50 shared bases: 50% of the first CNV, 20% of the second
		TestFolder.write(folder, "cohort_chr1.csv", TestFolder.HEADER, "1,1,100,200,S1,Amp", "2,1,150,400,S2,Amp");
		// The shared bases are 50% of CNV 1, above the 40 asked, so without reciprocal mode CNV 1
		// lists both IDs.
		BuildGraph.processDirectory(folder + "/", 40, 99, false, false, false);
		assertTrue(TestFolder.read(folder, "cohort_chr1output.csv").contains("\n1,100,200,1 2 ,"));

		// Reciprocal mode also needs CNV 2 covered at 40%, and its 20% falls short. The rerun
		// overwrites the same output file.
		BuildGraph.reciprocal = true;
		BuildGraph.processDirectory(folder + "/", 40, 99, false, false, false);
		assertTrue(TestFolder.read(folder, "cohort_chr1output.csv").contains("\n1,100,200,1 ,"));
	}

	@Test
	public void familyNeedsTheFamilyPercent() throws Exception {
		// The 50 shared bases are 50% of CNV 1 and a third of CNV 2. At family percent 50 the pair
		// forms a family, unlike the 99 used in RunTest, while CNV 3 stays alone.
		TestFolder.write(folder, "cohort_chr1.csv", TestFolder.THREE_CNVS);
		BuildGraph.processDirectory(folder + "/", 40, 50, false, false, false);
		String output = TestFolder.read(folder, "cohort_chr1output.csv");
		assertTrue(output.contains("\n1,100,200,1 2 ,1 2,"));
		assertTrue(output.contains("\n2,150,300,2 1 ,2 1,"));
		assertTrue(output.contains("\n3,1000,1100,3 ,No family,"));
	}

	@Test
	public void writesOnlyTheTickedFilesAndTracksOnlyForChrNames() throws Exception {
		TestFolder.write(folder, "cohort_chr1.csv", TestFolder.THREE_CNVS);
		// With all three flags false, only the output file appears and no UCSC_Tracks folder is
		// made.
		BuildGraph.processDirectory(folder + "/", 40, 99, false, false, false);
		assertTrue(TestFolder.exists(folder, "cohort_chr1output.csv"));
		assertFalse(TestFolder.exists(folder, "cohort_chr1Graph.csv"));
		assertFalse(TestFolder.exists(folder, "cohort_chr1Script.gy"));
		assertFalse(TestFolder.exists(folder, "UCSC_Tracks"));

		// Without chr in the stem, the summary and graph files are still written, but no track
		// files are.
		new File(folder, "cohort_chr1.csv").renameTo(new File(folder, "cohort.csv"));
		BuildGraph.processDirectory(folder + "/", 40, 99, true, true, true);
		assertTrue(TestFolder.exists(folder, "cohortSummaryOutput.csv"));
		assertTrue(TestFolder.exists(folder, "cohortGraph.csv"));
		assertFalse(TestFolder.exists(folder, "UCSC_Tracks/cohortSamples_UCSCTrack.BED"));
		assertFalse(TestFolder.exists(folder, "UCSC_Tracks/cohortMerge_UCSCTrack.BED"));
	}

	@Test
	public void optionalColumnsFollowEachFileAndTheInputTab() throws Exception {
		// Both files carry the two extra columns, and each output header ends with them.
		HDCNV_GUI.extraInfo = true;
		HDCNV_GUI.extraColumns = 2;
		TestFolder.write(folder, "cohort_chr1.csv", TestFolder.HEADER + ",Score,Note", "1,1,100,200,S1,Amp,5,a");
		TestFolder.write(folder, "cohort_chr2.csv", TestFolder.HEADER + ",Score,Note", "1,2,100,200,S1,Amp,6,b");
		BuildGraph.processDirectory(folder + "/", 40, 99, false, false, false);
		assertTrue(TestFolder.read(folder, "cohort_chr1output.csv").contains("Sample ID, Score, Note\n"));
		assertTrue(TestFolder.read(folder, "cohort_chr2output.csv").contains("Sample ID, Score, Note\n"));

		// "No" on the Input tab leaves the column count as it was
		HDCNV_GUI.extraInfo = false;
		// extraColumns is still 2, yet with extraInfo off the extra input values are dropped from
		// the output.
		BuildGraph.processDirectory(folder + "/", 40, 99, false, false, false);
		assertTrue(TestFolder.read(folder, "cohort_chr1output.csv").endsWith("Sample ID\n1,100,200,1 ,No family,unknown,unknown,Amp,S1\n"));
	}

	@Test
	public void takesOnlyCsvFilesAndStripsTheirExtension() {
		// Only .csv in all lower or all upper case passes the filter. stripFileExtension returns
		// an empty string both for a bare extension and for a name with no dot.
		HDCNVFormatFilter filter = new HDCNVFormatFilter();
		assertTrue(filter.accept(new File("a.csv")));
		assertTrue(filter.accept(new File("a.CSV")));
		assertFalse(filter.accept(new File("a.Csv")));
		assertFalse(filter.accept(new File("a.txt")));
		assertEquals("cohort_chr1", BuildGraph.stripFileExtension("cohort_chr1.csv"));
		assertEquals("", BuildGraph.stripFileExtension(".csv"));
		assertEquals("", BuildGraph.stripFileExtension("cohort"));
	}
}
