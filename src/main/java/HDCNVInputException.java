/**
 * Signals malformed or unreadable input. processDirectory prints which file failed and rethrows it,
 * which stops the run.
 */
public class HDCNVInputException extends Exception {
	
	public HDCNVInputException (String problem)
	{
		super(problem);
	}
}
