import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Gives each test a folder and fresh statics, writes input files into the folder and reads back
 * what a run wrote to its Output folder.
 */
public abstract class TestFolder {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	protected File folder;

	@Before
	public void setUpFolder() {
		// Statics outlive a test within one JVM. Resetting them here keeps flags such as
		// reciprocal or extraInfo from leaking between tests.
		resetStatics();
		folder = temp.getRoot();
	}

	static final String HEADER = "ID,Chromosome,Start,End,Sample,Type";

	/** Two CNVs sharing 50 bases, and one apart from them. */
	static final String[] THREE_CNVS = {HEADER, "1,1,100,200,S1,Amp", "2,1,150,300,S2,Amp", "3,1,1000,1100,S3,Del"};

	/** The statics that the tabs set, as a fresh start of the program leaves them. */
	static void resetStatics() {
		FormatInput.samples.clear();
		FormatInput.header = "";
		FormatInput.extraInfo = false;
		HDCNV_GUI.extraInfo = false;
		HDCNV_GUI.extraColumns = 0;
		HDCNV_GUI.numSamples = 0;
		BuildGraph.reciprocal = false;
	}

	static void write(File folder, String name, String... lines) throws IOException {
		// Each line gets a line separator, so a file ends with one and an empty string becomes a
		// blank line.
		Files.write(new File(folder, name).toPath(), Arrays.asList(lines));
	}

	static String read(File folder, String outputName) throws IOException {
		return new String(Files.readAllBytes(new File(folder, "Output/" + outputName).toPath()));
	}

	static boolean exists(File folder, String outputName) {
		return new File(folder, "Output/" + outputName).exists();
	}

	/** The line of a merge summary that lists a merge. */
	static String[] mergeLine(String summary) {
		String found = null;
		for (String line : summary.split("\n")) {
			if (line.matches("MergeID\\d.*")) {
				if (found != null)
					throw new AssertionError("more than one merge in " + summary);
				found = line;
			}
		}
		if (found == null)
			throw new AssertionError("no merge in " + summary);
		// A limit of -1 keeps trailing empty fields, so field positions stay fixed.
		return found.split(",", -1);
	}
}
