import java.io.BufferedReader;
import java.io.FileReader;
import java.util.LinkedList;
import java.util.StringTokenizer;

/*****************************************************************************
* FormatInput Class:
* Reads in information from input file
*******************************************************************************/

public class FormatInput {
	/**
	 * checkHeader sets this to the optional column names of the file being read.
	 */
	public static String header = "";
	public static boolean extraInfo = false; 
	
	
	/* sample information for the CNVs */
	public static LinkedList<SampleInfo> samples = new LinkedList<SampleInfo>();
	
	/****************************************************************************
	 * parseFile: Method to read and store in every line from the input file by
	 * assigning values from one line to the objects fields and creating new objects
	 * for each CNV and adding it to the graph. It uses a tokenizer to separate each line 
	 * and uses a while loop to
	 * go through the remining lines of the file.
	 ****************************************************************************/
	public static void parseFile(String fileName) throws HDCNVInputException
	{
		String line = null;
				
		BufferedReader inFileReader = null;
		try{
			inFileReader = new BufferedReader(new FileReader(fileName));
			
			line = inFileReader.readLine();			
		}catch(Exception e){
			throw new HDCNVInputException("Error: " + e.getMessage());
		}
		
		try{
			checkHeader(line);
		}
		catch(HDCNVInputException e){
			try{
				inFileReader.close();
			}catch(Exception ce){ce.printStackTrace();}
			throw e;
		}
		try{
			line = inFileReader.readLine();
		}catch(Exception e){
			System.out.println("Error: " + e.getMessage());
		}
		
		// Parsing stops at end of file, at an empty line or at the first line whose first field is empty.
		while(line != null && !line.isEmpty() && line.charAt(0) != ',')
		{
			// The columns must be ID, chromosome, start, end, sample, type, then
			// HDCNV_GUI.extraColumns extras. StringTokenizer skips empty fields, so an empty cell
			// shifts the later columns left.
			StringTokenizer st = new StringTokenizer(line, ",");
			
			CNV temp = new CNV();
			
			temp.setID(Integer.parseInt(st.nextToken()));
			
			temp.setChromo(st.nextToken());
			temp.setStart(Integer.parseInt(st.nextToken()));
			temp.setEnd(Integer.parseInt(st.nextToken()));
			temp.setSampleID(st.nextToken());
			temp.setCNType(st.nextToken());
			
			// For example, start 1000 and end 1500 give a length of 500.
			int length = temp.getEnd() - temp.getStart();
			temp.setLength(length);
			
			// Each extra field is stored with a leading ", ", e.g. ", a, b".
			String extra = "";
			
			for (int i = 0; i < HDCNV_GUI.extraColumns; i++){
				extra += ", " + st.nextToken();
			}
			
			temp.setExtra(extra);
			
			temp.setTissueAndGeno();
			
			BuildGraph.CNVGraph.addVertex(temp);
			BuildGraph.numOfNodes++;
			
			try{
				
				line = inFileReader.readLine();
			}catch(Exception e){
				System.out.println("Error: " + e.getMessage() );
			}
			
		}
		try{
			
			inFileReader.close();
		}catch(Exception e){e.printStackTrace();}
		
	}
	
	/**
	 * The first six headers must appear in this order. ID accepts only "ID", "id" or "Id", while
	 * the others ignore case. The first mismatch throws.
	 */
	private static String checkHeader(String line) throws HDCNVInputException {
		StringTokenizer st1 = new StringTokenizer(line, ",");
		
		String token = st1.nextToken();
		String errorMessage = "";
		
		if (!(token.equals("ID") || token.equals("id") || token.equals("Id"))){
			errorMessage += "Error in column 1. ID header not detected. (File may be of incorrect format: " +
					"Ensure no other .csv files are present in working directory)\n"; 
			throw new HDCNVInputException(errorMessage);
		}
		
		token = st1.nextToken();

		if (!(token.equalsIgnoreCase("Chr") || 
				token.equalsIgnoreCase("Chromosome") || 
				token.equalsIgnoreCase("Chromo")))
		{
			errorMessage += "Error in column 2. Chromosome header not detected. \n";			
			throw new HDCNVInputException(errorMessage);
		}
		
		token = st1.nextToken();
		if(!(token.equalsIgnoreCase("start"))){
			errorMessage += "Error in column 3. Start header not detected. \n";
			throw new HDCNVInputException(errorMessage);
		}
		
		token = st1.nextToken();
		
	    if (!(token.equalsIgnoreCase("end"))){
	    	errorMessage += "Error in column 4. End header not detected. \n";
			throw new HDCNVInputException(errorMessage);
		}
		
		token = st1.nextToken();
		
		if (!(token.equalsIgnoreCase("sample"))){
			errorMessage += "Error in column 5. Sample header not detected. \n";
			throw new HDCNVInputException(errorMessage);
		}
		
		token = st1.nextToken();
		
		if (!(token.equalsIgnoreCase("type"))){
			errorMessage += "Error in column 6. Type header not detected. \n";
			throw new HDCNVInputException(errorMessage);
		}
		
		if(!errorMessage.equals(""))
			throw new HDCNVInputException(errorMessage);
		
		extraInfo = HDCNV_GUI.extraInfo;
		header = "";
		if (HDCNV_GUI.extraColumns != 0){
			for (int i = 0; i < HDCNV_GUI.extraColumns; i++){
				header += ", " + st1.nextToken();
			}
		}
		
		return header;
	}

	public static void createSampleList(String sampleData){
	
		// Exactly HDCNV_GUI.numSamples lines are read, one sample per line. nextToken throws if
		// there are fewer lines.
		StringTokenizer st1 = new StringTokenizer(sampleData, "\n"); 
		String sampleLine = null;
		SampleInfo temp = null;
		
		for(int i = 0; i < HDCNV_GUI.numSamples; i++){
			sampleLine = st1.nextToken(); 
			
			if (sampleLine != null){
				
				temp = parseSampleLine(sampleLine);
				samples.add(temp); //add parsed info to list
				}
		}
		
	}
	
	public static SampleInfo parseSampleLine(String sampleLine){
		SampleInfo temp = new SampleInfo();
		
		
		// Comma and space are both delimiters, so "S1, WT, brain" gives three tokens, and a value
		// containing a space would be split.
		StringTokenizer tokenizeSamples = new StringTokenizer(sampleLine,", ");
		
		temp.setSampleID(tokenizeSamples.nextToken());
		temp.setGeno(tokenizeSamples.nextToken());
		temp.setTissue(tokenizeSamples.nextToken());

		return temp;
		
	}
	
	
}
