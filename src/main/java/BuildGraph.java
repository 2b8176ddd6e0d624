import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Iterator;
import java.util.Set;

import org.jgrapht.UndirectedGraph;
import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.graph.SimpleGraph;

/*****************************************************************************
* BuildGraph Class:
* Contains the methods needed to read data from an input file and 
* build a graph from that data. 
*******************************************************************************/

public class BuildGraph{


	/* class data
	*
	*	CNVGraph 		 : 	graph inputted by the user with a node per CNV
	*	adjacencyMatrix: 	adjacency matrix representation of the graph CNVGraph
	*  	numOfNodes	 	 :	number of nodes in the current graphs
	*  	overlapPercent	 :	the percentage of minimum overlap between 2 CNVs that
	*						creates an edge
	*/
	public static UndirectedGraph<CNV, DefaultEdge> CNVGraph; 
	public static int[][] adjacencyMatrix;
	public static int numOfNodes, numOfColumns;
	public static double overlapPercent, familyPercent;
	public static boolean graphFiles, trackFiles, scriptFiles, reciprocal;
	
	/*
	 * Reads the given file, creates a node out of each line of data and
	 * adds edges between the CNVs that overlap enough
	 */
	public static void buildGraphFromFile(String fileName) throws HDCNVInputException
	{
		// A new graph is built for every file; FormatInput.parseFile adds its vertices to this
		// static field, so it must be assigned before parsing.
		CNVGraph = new SimpleGraph<CNV,DefaultEdge>(DefaultEdge.class);
		
		// parseFile increments this once per data row, and the adjacency matrix is sized from it,
		// so it must start at zero for each file.
		numOfNodes = 0;
			
		// Retrieves information from Input file
		FormatInput.parseFile(fileName);
		
		//Check for proper ordering of CNVs
		Set<CNV> vertexSet = CNVGraph.vertexSet();
		Iterator<CNV> cnvit = vertexSet.iterator();
		
		CNV current;
		int prevPos = 0;
		while (cnvit.hasNext())
		{
			current = cnvit.next();

			if(prevPos > current.getStart())
			{
				throw new HDCNVInputException("File must have CNV's ordered by start position");
			}
			prevPos = current.getStart();
		}
		
		// addEdge indexes this by ID-1, so the IDs in the file must run from 1 to numOfNodes; any
		// other ID throws ArrayIndexOutOfBoundsException.
		adjacencyMatrix = new int[numOfNodes][numOfNodes];

		double overlapMultiplier, familyMultiplier;
		int outerEnd, innerStart, innerEnd, sharedLength, outerLength, innerLength;
		
		// The percentages are given on a 0-100 scale, so 50 becomes 0.5.
		overlapMultiplier = overlapPercent/100;
		familyMultiplier = familyPercent/100;
		
		System.out.println("reciprocal? " + reciprocal);
		
		Iterator<CNV> outerIt = vertexSet.iterator();
		Iterator<CNV> innerIt = vertexSet.iterator();
		CNV currentOuter = null;
		CNV currentInner = null;
		
		//Traverse through all the vertices combo, add edges if they overlap by the given percentages
		while (outerIt.hasNext())
		{
			innerIt = vertexSet.iterator();
			currentOuter = outerIt.next();
			
			outerEnd = currentOuter.getEnd();
			outerLength = currentOuter.getLength();
			
			while (innerIt.hasNext())
			{
				currentInner = innerIt.next();
				
				innerStart = currentInner.getStart();
				innerLength = currentInner.getLength();
				
				// Requiring the larger ID visits each unordered pair once and never pairs a CNV
				// with itself. The shared length below counts from innerStart, which equals the
				// true overlap only when the inner CNV starts at or after the outer one.
				if (currentInner.getID() > currentOuter.getID()
						&& innerStart < outerEnd)
				{
					innerEnd = currentInner.getEnd();
				
					// Example: outer 100-200 (length 100) and inner 150-300 (length 150) share
					// min(200,300)-150 = 50. At 40 percent the thresholds are 40 and 60.
					sharedLength = (Math.min(outerEnd, innerEnd)) - innerStart;
					
					double outerOverlapAmount = (outerLength*overlapMultiplier);
					double innerOverlapAmount = (innerLength*overlapMultiplier);
					
					// Without reciprocal, covering enough of either CNV is sufficient, so 50 >= 40
					// gives an edge. With reciprocal, both must be covered, so 50 < 60 gives none.
					if ((!reciprocal
								&& (sharedLength >= outerOverlapAmount 
										|| sharedLength >= innerOverlapAmount))
							||
							(reciprocal
							&& sharedLength >= outerOverlapAmount
							&& sharedLength >= innerOverlapAmount))
					{
						if (!CNVGraph.containsEdge(currentOuter, currentInner))
						{
							if (!CNVGraph.containsEdge(currentInner, currentOuter)) //in case later insertion
							{
								addEdge(currentInner, currentOuter);
							}
							// The family test runs only for pairs that already passed the overlap
							// test. It uses its own percentage and always needs just one side to
							// be covered, whatever reciprocal is.
							double familyOverlapAmountOuter = (outerLength*familyMultiplier);
							double familyOverlapAmountInner = (innerLength*familyMultiplier);
							
							if (sharedLength >= familyOverlapAmountOuter
									|| sharedLength >= familyOverlapAmountInner)
							{
								addFamily(currentOuter, currentInner);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Keeps the graph and the matrix in step. Both matrix cells are set because the graph is
	 * undirected.
	 */
	private static void addEdge(CNV currentOuter, CNV currentInner) {
		CNVGraph.addEdge(currentOuter, currentInner);
		adjacencyMatrix[currentOuter.getID()-1][currentInner.getID()-1] = 1;
		adjacencyMatrix[currentInner.getID()-1][currentOuter.getID()-1] = 1;
	}

	/**
	 * Family lists are created on first use, and each CNV records the other's ID.
	 */
	private static void addFamily(CNV currentOuter, CNV currentInner) {
		if (currentOuter.family == null)
			currentOuter.initalizeFamily();
			
		currentOuter.addFamilyMember(currentInner.getID());
		
		if (currentInner.family == null)
			currentInner.initalizeFamily();
		
		currentInner.addFamilyMember(currentOuter.getID());
	}
	
	
	/*
	 *Walks through each file in the given directory, processing each one
	 *individually
	 */
	public static void processDirectory(String fileName, double perOverlap, double perFamily, boolean graph, boolean track, boolean script) throws HDCNVInputException
	{
		overlapPercent = perOverlap;
		familyPercent = perFamily;
		graphFiles = graph;
		trackFiles = track;
		scriptFiles = script;
		
		// The suffix is appended without a separator, so "data/" gives "data/Output". mkdir
		// returns false if the directory already exists, and the run continues either way.
		File outputDirectory = new File(fileName+"Output");
		//make output directory
		
		try{
					   
		if(outputDirectory.mkdir()) {
			  System.out.println("Directory Created");
			} else {
			  System.out.println("Directory " + fileName + "Output" + " is not created");
			}       
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		if (trackFiles)
		{
			File trackOutputDirectory = new File(fileName+"Output/UCSC_Tracks");
			
			try{
			   
			if(trackOutputDirectory.mkdir()) {
				  System.out.println("Track Directory Created");
				} else {
				  System.out.println("Track Directory " + fileName + "Output/UCSC_Tracks" + "  is not created");
				 }       
			}
			catch(Exception e){
				e.printStackTrace();
			}
			
		}

		File testFile = new File(fileName);
		// Get a list of all .csv files in fileName directory
		File allFiles[] = testFile.listFiles(new HDCNVFormatFilter());
		if (allFiles == null)
			throw new HDCNVInputException("Unable to read directory: " + fileName);

		// From here on, fileName is the output prefix that is passed to processFile.
		fileName = fileName+"Output/";
		
		// Process all files in the target directory
		for (int cnt = 0; cnt < allFiles.length; cnt++){
			if (!allFiles[cnt].isHidden() && !allFiles[cnt].isDirectory()){
				try
				{
					processFile(fileName, allFiles[cnt].getAbsolutePath(), stripFileExtension(allFiles[cnt].getName()));
				}
				catch (HDCNVInputException ie)
				{
					System.out.println("Unable to read input header from file: " + allFiles[cnt].getName());
					throw ie;
					
				}
				catch (Exception e){
					System.out.println("File not created");
					e.printStackTrace();
				}
			}
		}
		
		if(trackFiles)
		{
		
			fileName = fileName+"UCSC_Tracks/";
			
			testFile = new File(fileName);
			
			// Every entry in the track directory is listed. Only names containing Merge_UCSCTrack,
			// and then Samples_UCSCTrack, are copied into the summary, in that order.
			allFiles = testFile.listFiles();
			
			String outputFileName = fileName+"Summary_UCSCTrack.BED";
			
			try{ //build summary file for tracks
				
				// Create an object of class FileWriter and attempt to open file
				// Create a BufferedWriter object called outputWriter
				FileWriter outputFile = new FileWriter(outputFileName);
				BufferedWriter outputWriter = new BufferedWriter(outputFile);
				
				boolean first = true;
				  //Created buffered reader object to read from file
				  BufferedReader inputReader;
				  FileReader inputFile;
				
				for (int cnt = 0; cnt < allFiles.length; cnt++){
					
					if((allFiles[cnt].getName().indexOf("Merge_UCSCTrack") != -1)
					 && (!allFiles[cnt].isDirectory())){
						try {
							inputFile = new FileReader(allFiles[cnt]);
							inputReader = new BufferedReader(inputFile);
					
							// Only the first file of each group keeps its header line, so the
							// summary has one header per group. first is reset before the second
							// group.
							if (!first)
								inputReader.readLine(); //discard header if not first occurence
							while (inputReader.ready()) {
								// Copy the track file into the summary file character by character
						    	outputWriter.write(inputReader.read());
							}
							inputReader.close();
							
							if (first)
								first = !first;
							
						} catch (Exception e){
							System.out.println("File not created");
						}
					}
				}
				
				first = true;
				for (int cnt = 0; cnt < allFiles.length; cnt++)
				{
					
					if((allFiles[cnt].getName().indexOf("Samples_UCSCTrack") != -1)
					 && (!allFiles[cnt].isDirectory())){
						try {
							inputFile = new FileReader(allFiles[cnt]);
							inputReader = new BufferedReader(inputFile);
					
							if (!first)
								inputReader.readLine(); //discard header if not first occurence
							while (inputReader.ready()) {
								// Copy the track file into the summary file character by character
						    	outputWriter.write(inputReader.read());
							}
							inputReader.close();
							
							if (first)
								first = !first;
							
						} catch (Exception e){
							System.out.println("File not created");
						}
					}
				}
				    
				outputWriter.close();
				   
				 // This count includes every entry in the track directory, not only the files that
				 // were copied.
				 System.out.println("Summarizing " + allFiles.length + " Track Files");
				
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public static void processFile (String fileOutputPrefix,
								    String fileName, 
									String fileNameNoExtension) throws HDCNVInputException
	{
		 buildGraphFromFile(fileName);  // Reads in the data
		
		 // This must follow buildGraphFromFile for the same file.
		 CreateOutput.generateOutput(overlapPercent, familyPercent, fileNameNoExtension, fileOutputPrefix);
	}

	
	/*
	 * Removes the extension from a filename
	 */
	public static String stripFileExtension (String str)
	{
		File tmpFile = new File(str);

		// "data.csv" gives "data". ".csv" (dot at 0), "data." (nothing after the dot) and "data"
		// (no dot) all give "".
		int whereDot = tmpFile.getName().lastIndexOf('.');
		if (0 < whereDot && whereDot <= tmpFile.getName().length() - 2 )
		{
			return tmpFile.getName().substring(0, whereDot);
		}
		return "";
	}
}
