import java.io.File;
import java.io.FileFilter;

/**
 * HDCNVFormatFilter.java This class is used to filter files based on file type.
 * This uses the abstract class FileFilter to accept and reject files based upon
 * the format of the filename.
 * If the file in question ends in .csv or .CSV the filter lets it through, if not,
 * the file is rejected
 */
public class HDCNVFormatFilter implements FileFilter {

	/**
	 * Only ".csv" and ".CSV" are accepted, so "x.Csv" is rejected. A directory with such a name
	 * also passes, and processDirectory then skips it.
	 */
	@Override
	public boolean accept(File checkFile) {
		// This accepts (and thus lets through) all files with the extension .csv
		if (checkFile.getName().endsWith(".csv") || checkFile.getName().endsWith(".CSV")){
			return true;
		}
		// If file doesn't end in .csv the file will not be let through
		return false;
	}
}
