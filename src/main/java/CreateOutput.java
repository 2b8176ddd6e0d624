/*
 * Writes the result files for one chromosome from the CNV overlap graph held in BuildGraph
 * (CNVGraph, adjacencyMatrix, numOfNodes). generateOutput is the entry point: it finds maximal
 * cliques of overlapping CNVs and writes each clique of two or more as a merge row, followed by
 * tallies of genotype, tissue and CNV type. It then writes a per-CNV listing and, depending on
 * BuildGraph flags, a semicolon adjacency matrix, chunked graph scripts and two UCSC BED tracks.
 * The three static tallies are shared state: generateOutput clears them, and every merge-building
 * method adds to them.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Pattern;

import org.jgrapht.alg.BronKerboschCliqueFinder;
import org.jgrapht.alg.ConnectivityInspector;
import org.jgrapht.graph.DefaultEdge;

public class CreateOutput {
	/**
	 * Tallies keyed by genotype, tissue and CNV type, counting one per CNV per merge it appears
	 * in, so a CNV in two cliques counts twice; generateOutput replaces them on each call.
	 */
	private static Hashtable<String, Integer> genoHash = new Hashtable<String, Integer>(),
			tissueHash = new Hashtable<String, Integer>(), typeHash = new Hashtable<String, Integer>();
	
	/**
	 * RGB triples written into the track files; amplifications and deletions get separate colours
	 * in the sample track.
	 */
	private final static String SAMPLE_AMP_TRACK_COLOUR = "50,200,50";
	private final static String SAMPLE_DEL_TRACK_COLOUR = "200,50,50";
	private final static String HDCNV_TRACK_COLOUR = "0,60,120";
	private final static String BASE_URL = "http://hotspots.example/?page_id=125";
	
	public static void generateOutput(double overlapPercent, double familyPercent, String chromo, String directory) 
	{
		// Cleared first so counts from an earlier chromosome do not leak into this chromosome's
		// summary.
		genoHash = new Hashtable<String, Integer>();
		tissueHash = new Hashtable<String, Integer>();
		typeHash = new Hashtable<String, Integer>();

		String detailedMergeString = cliqueFinder(overlapPercent, familyPercent);
		detailedMergeString += "\n\n";
		detailedMergeString += "Genotype summary: \n" + summarizeGenos() +"\n";
		detailedMergeString += "Tissue summary: \n" + summarizeTissues()+"\n";
		detailedMergeString += "CNV Type summary: \n" + summarizeTypes()+"\n";
		// The summary is built here, before trackString runs, so the tallies trackString adds
		// later never reach this file.
		writeSummaryFile(detailedMergeString, chromo, directory);
		
		String regularOutputString = vertexList(overlapPercent, familyPercent);
		writeOutputFile(regularOutputString, chromo, directory, "output.csv");
		
		if(BuildGraph.graphFiles)
			GephiFormatting(chromo, directory);
		if(BuildGraph.scriptFiles)
			ScriptFormatting(chromo, directory);
		
		if(BuildGraph.trackFiles) {
			int chrInt = getChrInteger(chromo);
			// getChrInteger returns 0 when no "chr<digits>" is found, and then both track files
			// are skipped.
			if(chrInt == 0) {
				System.out.println("Could not create track file for: " + chromo);
				return;
			}
			String sampleTrackString = sampleTrackString(chrInt);
			// Track files go into a "UCSC_Tracks/" subfolder, which FileWriter will not create; if
			// it is absent the write fails and only a stack trace is printed.
			writeSampleTrackFile(sampleTrackString, chromo,directory + "UCSC_Tracks/");
			String trackString = trackString(overlapPercent, familyPercent, chrInt);
			writeMergeTrackFile(trackString, chromo, directory + "UCSC_Tracks/");

		}
	}
	
	/**
	 * Names the file by plain concatenation, e.g. directory "out/", chromo "chr1", fileName
	 * "output.csv" gives "out/chr1output.csv"; an existing file is overwritten and I/O errors are
	 * printed, not rethrown.
	 */
	private static void writeOutputFile(String output, String chromo, String directory, String fileName) {
		String outputFileName = directory+chromo+fileName;
		try {
			FileWriter outputFile = new FileWriter(outputFileName);
			BufferedWriter outputWriter = new BufferedWriter(outputFile);
			outputWriter.write(output);
			outputWriter.close();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private static void writeMergeTrackFile(String output, String chromo, String directory) {
		String outputFileName = directory+chromo+"Merge_UCSCTrack.BED";
	
		try {
			FileWriter outputFile = new FileWriter(outputFileName);
			BufferedWriter outputWriter = new BufferedWriter(outputFile);
			outputWriter.write(output);
			outputWriter.close();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private static void writeSampleTrackFile(String output, String chromo, String directory) {
		String outputFileName = directory+chromo+"Samples_UCSCTrack.BED";
		
		try {
			FileWriter outputFile = new FileWriter(outputFileName);
			BufferedWriter outputWriter = new BufferedWriter(outputFile);
			outputWriter.write(output);
			outputWriter.close();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Collects, as space-separated indices, every row whose entry in column idNum of the adjacency
	 * matrix is 1.
	 */
	private static String getMergeString(CNV current) {
		int idNum = current.getID();
		String merges = "";
		
		for( int count = 0; count< BuildGraph.numOfNodes; count++)
			if(BuildGraph.adjacencyMatrix[count][idNum] ==1)
				merges+= Integer.toString(count)+" ";
		
		return merges;
	}
	private static void writeSummaryFile(String output, String chromo, String directory) {
		String summaryOutputFileName = directory+chromo+"SummaryOutput.csv";
		
		try {
			FileWriter summaryOutputFile = new FileWriter(summaryOutputFileName);
			BufferedWriter summaryOutputWriter = new BufferedWriter(summaryOutputFile);
			summaryOutputWriter.write(output);
			summaryOutputWriter.close();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maximal cliques are sets of CNVs that all overlap each other pairwise; singleton cliques are
	 * skipped and the counter grows only for kept ones, so MergeIDs run 000, 001, 002 without
	 * gaps.
	 */
	private static String cliqueFinder(double overlapPercent, double familyPercent) {
		BronKerboschCliqueFinder<CNV, DefaultEdge> cliques = new BronKerboschCliqueFinder<CNV, DefaultEdge>(BuildGraph.CNVGraph);
		Collection<Set<CNV>> cliqueSet = cliques.getAllMaximalCliques();
		Iterator<Set<CNV>> cliqueIt = cliqueSet.iterator();
		int count = 0;
		String mergeString = "Paramters:, Percent Overlap: "+overlapPercent+", Family Overlap: "+familyPercent+"\n";
		mergeString+="MergeID, Samples in Merge, Start of Merge, End of Merge, Length of Merge, Geno, Tissue, Type, Sample IDs \n";
		
		while(cliqueIt.hasNext()) {
			Set<CNV> currentSet = cliqueIt.next();
			if(currentSet.size()>1) {
				mergeString += mergeSet(currentSet, count)+"\n";
				hashGenos(currentSet);
				hashTissue(currentSet);
				hashType(currentSet);
				count++;
			}
		}
		
		return mergeString;
	}
	
	/**
	 * Lists each connected component on its own line as comma-separated IDs; the final ", " is cut
	 * off, which works because a component always holds at least one vertex.
	 */
	public static String findMergeString(double overlapPercent, double familyPercent) {
		ConnectivityInspector<CNV, DefaultEdge> ins = new ConnectivityInspector<CNV, DefaultEdge>(BuildGraph.CNVGraph);
		List<Set<CNV>> result = ins.connectedSets();
		
		Iterator<Set<CNV>> it2 = result.iterator();
		
		String mergeString = "Paramters:, Percent Overlap: "+overlapPercent+", Family Overlap: "+familyPercent+"\n";
		
		while(it2.hasNext()){
			Set<CNV> temp = it2.next();
			Iterator<CNV> it3 = temp.iterator();
			while(it3.hasNext()){
				mergeString+=it3.next().getID()+", ";
			}
			mergeString = mergeString.substring(0, mergeString.length()-2);
			mergeString +="\n";
		}
		return mergeString;
	}
	
	/**
	 * Same row format as cliqueFinder but groups by connected component, so CNVs linked only
	 * through a chain land in one merge; it also adds to the tallies.
	 */
	public static String detailedMergeString(double overlapPercent, double familyPercent) {
		int count = 0;
		ConnectivityInspector<CNV, DefaultEdge> connectInspect = new ConnectivityInspector<CNV, DefaultEdge>(BuildGraph.CNVGraph);
		List<Set<CNV>> result = connectInspect.connectedSets();
		Iterator<Set<CNV>> connectedIt = result.iterator();
		
		String mergeString = "Paramters:, Percent Overlap: "+overlapPercent+", Family Overlap: "+familyPercent+"\n";
		mergeString+="MergeID, Samples in Merge, Start of Merge, End of Merge, Length of Merge, Geno, Tissue, Type, Sample IDs \n";
		
		while(connectedIt.hasNext()) {
			Set<CNV> currentSet = connectedIt.next();
			if(currentSet.size()>1) {
				mergeString += mergeSet(currentSet, count)+"\n";
				hashGenos(currentSet);
				hashTissue(currentSet);
				hashType(currentSet);
				count++;
			}
		}
		
		return mergeString;
	}
	
	/**
	 * Builds one bedDetail line per clique of two or more; the "$$" in the url field is replaced
	 * by the item name when the track is shown, linking each merge to its page.
	 */
	public static String trackString(double overlapPercent, double familyPercent, int chromo) {
		BronKerboschCliqueFinder<CNV, DefaultEdge> cliques = new BronKerboschCliqueFinder<CNV, DefaultEdge>(BuildGraph.CNVGraph);
		Collection<Set<CNV>> cliqueSet = cliques.getAllMaximalCliques();
		Iterator<Set<CNV>> cliqueIt = cliqueSet.iterator();
		int count = 0;
		String trackString = "track name=HD-CNV type=bedDetail description=\"Detected CNV Hotspots\" visibility=2 color="+HDCNV_TRACK_COLOUR+" url=\""+BASE_URL+"#$$\"\n";
		
		while(cliqueIt.hasNext()) {
			Set<CNV> currentSet = cliqueIt.next();
			if(currentSet.size()>1) {
				trackString += mergeTrackSet(currentSet, count, chromo, overlapPercent, familyPercent)+"\n";
				hashGenos(currentSet);
				hashTissue(currentSet);
				hashType(currentSet);
				count++;
			}
		}
		
		return trackString;
	}

	public static String sampleTrackString(int chromo) {
		
		String trackString = "track name=HD-CNV-SAMPLES type=bedDetail description=\"CNVs in Samples\" visibility=2 itemRgb=\"On\" url=\""+BASE_URL+"#$$\"\n";
		
		Set<CNV> vertecies = BuildGraph.CNVGraph.vertexSet();
		Iterator<CNV> it = vertecies.iterator();
		while(it.hasNext()) {
			CNV current = it.next();
			// A type counts as an amplification if it contains "amp" in any case or is exactly "3"
			// or "4"; e.g. "Del" or "2" takes the deletion colour.
			if(current.getCNType().toLowerCase().contains("amp") || current.getCNType().equals("3") ||current.getCNType().equals("4"))
				trackString+= current.trackString(SAMPLE_AMP_TRACK_COLOUR);
			else
				trackString+= current.trackString(SAMPLE_DEL_TRACK_COLOUR);
		}
		return trackString;
		
	}
	
	/**
	 * Gathers each field of the set's CNVs into parallel arrays, so the set may hold at most 10000
	 * CNVs; unused String slots stay null, which CompressTypes relies on to find the end.
	 */
	private static String mergeSet(Set<CNV> toMerge, int mergedID) {
		final int ARRAY_SIZE = 10000;
		Iterator<CNV> cnvIt = toMerge.iterator();
		
		// Pads to at least three digits: 5 gives "005", 1234 stays "1234".
		DecimalFormat leadingZerosFormat = new DecimalFormat("#000.###");
		String leadingZeroMergeID = leadingZerosFormat.format(mergedID);
		String mergeSetString = "MergeID"+leadingZeroMergeID+",";
		CNV current = null;
		
		int startingPositions[] = new int[ARRAY_SIZE], endingPositions[] = new int[ARRAY_SIZE];
		int idArray[] = new int[ARRAY_SIZE];
		String sampleIdArray[] = new String[ARRAY_SIZE];
		String tissueArray[] = new String[ARRAY_SIZE];
		String typeArray[] = new String[ARRAY_SIZE];
		String genoArray[] = new String[ARRAY_SIZE];
		
		int count = 0;
		
		while(cnvIt.hasNext()) {
			current = cnvIt.next();
			sampleIdArray[count] = current.getSampleID();
			idArray[count] = current.getID();
			startingPositions[count] = current.getStart();
			endingPositions[count] = current.getEnd();
			tissueArray[count] = current.getTissue();
			typeArray[count] = current.getCNType();
			genoArray[count] = current.getGeno();
			count++;
		}
		String IDsInMerge = idArrayToString(idArray, count);
		String sampleIDs = sampleArrayToString(sampleIdArray, count);
		int start = getSmallest(startingPositions, count);
		int end = getLargest(endingPositions, count);
		// The merge spans the earliest start to the latest end, e.g. CNVs 100–500 and 300–800 give
		// 100, 800, length 700.
		int length = end - start;
		String tissueType = CompressTypes(tissueArray);
		String genoType = CompressTypes(genoArray);
		String typeType = CompressTypes(typeArray);
		
		mergeSetString+= IDsInMerge+",";
		mergeSetString+= start+","+end+","+length+","+genoType+","+tissueType+","+typeType+","+sampleIDs;
		
		return mergeSetString;
	}
	
	/**
	 * Builds one tab-separated bedDetail row: chromosome, outer span, name, member count as score,
	 * "+" strand, the inner span as thick start and end, two zero fields, an empty field, "Merge",
	 * and an HTML description.
	 */
	private static String mergeTrackSet(Set<CNV> toMerge, int mergedID, int chromo, double overlapPercent, double familyPercent) {
		
		final int ARRAY_SIZE = 10000;
		Iterator<CNV> cnvIt = toMerge.iterator();
		
		DecimalFormat leadingZerosFormat = new DecimalFormat("#000.###");
		String leadingZeroMergeID = leadingZerosFormat.format(mergedID);
		
		CNV current = null;
		
		int startingPositions[] = new int[ARRAY_SIZE], endingPositions[] = new int[ARRAY_SIZE];
		int idArray[] = new int[ARRAY_SIZE];

		String tissueArray[] = new String[ARRAY_SIZE];
		String typeArray[] = new String[ARRAY_SIZE];
		String genoArray[] = new String[ARRAY_SIZE];
		
		int count = 0;
		
		while(cnvIt.hasNext()) {
			current = cnvIt.next();
			idArray[count] = current.getID();
			startingPositions[count] = current.getStart();
			endingPositions[count] = current.getEnd();
			tissueArray[count] = current.getTissue();
			typeArray[count] = current.getCNType();
			genoArray[count] = current.getGeno();
			count++;
		}
		String IDsInMerge = idArrayToString(idArray, count);
		int start = getSmallest(startingPositions, count);
		int end = getLargest(endingPositions, count);
		// Largest start and smallest end give the region common to all members, e.g. CNVs 100–500
		// and 300–800 give 300 and 500.
		int minStart = getLargest(startingPositions, count);
		int minEnd = getSmallest(endingPositions, count);
		
		String tissueType = CompressTypes(tissueArray);
		String genoType = CompressTypes(genoArray);
		String typeType = CompressTypes(typeArray);
		
		String mergeSetString = "chr"+chromo+"\t"+start+"\t"+end+"\t"+
								"MergeID"+leadingZeroMergeID+"\t"+count+"\t"+
								"+\t"+minStart+"\t"+minEnd+"\t"+
								"0"+"\t"+"0"+"\t"+"\t"+
								"Merge"+"\t";
		mergeSetString += "<br>"+"<br>"+ "<b>CNVs In Merge: </b>" + IDsInMerge + "<br>";
		mergeSetString += "<b>Tissue Type: </b>" + tissueType + "<br>";
		mergeSetString += "<b>Genotype:</b> " + genoType + "<br>";
		mergeSetString += "<b>Type:</b> " + typeType;
		mergeSetString += "<h3>Program Details</h3>" + " <b>Parameters <br>" +	"&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp" +
									"Percent Overlap:</b> " + overlapPercent + "<br>" + " <b>"+
									"&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp"+
									"Family Overlap:</b> "+ familyPercent;
		
		return mergeSetString;
	}
	
	// Returns the common value of the entries, or "mix" if they differ
	private static String CompressTypes(String[] bigString) {
		int count2 = 0;
		
		String temp1 = "";
		String temp2= "";
		boolean different = false;
		
		for(int count = 0; bigString[count]!= null; count++) {
			temp1 = bigString[count];
			
			for(; bigString[count2] != null; count2++) {
				temp2 = bigString[count2];
			
				if(temp1.equals(temp2))
					continue;
				else {
					different = true;
					temp1 = "mix";
					break;
				}
			}
			if(different) {
				break;
			}
		}
		
		return temp1;
	}
	
	/**
	 * Each ID is followed by a space, so the result ends with a trailing space.
	 */
	private static String idArrayToString(int[] idArray, int count) {
		String ids = "";
		
		for(int i = 0; i< count; i++)
			ids+= idArray[i] + " ";
		
		return ids;
	}
	
	/**
	 * Joins with ", " but adds nothing after the last entry; a count of 0 gives "".
	 */
	private static String sampleArrayToString(String[] idArray, int count) {
		String ids = "";
		
		for(int i = 0; i< count; i++) {
			if(i+1 == count)
				ids+= idArray[i];
			else
				ids+= idArray[i]+", ";
		}
		
		return ids;
	}
	
	/**
	 * Reads positions[0] before the loop, so count must be at least 1; entries past count are
	 * ignored.
	 */
	private static int getSmallest(int[] positions, int count) {
		int currentSmallest = positions[0];
		
		for(int i = 1; i< count; i++)
			if(positions[i] < currentSmallest)
				currentSmallest = positions[i];
		
		return currentSmallest;
	}
	
	private static int getLargest(int positions[], int count) {
		int currentLargest = positions[0];
		
		for(int i = 1; i< count; i++)
			if(positions[i]>currentLargest)
				currentLargest = positions[i];
		
		return currentLargest;
	}
	
	/**
	 * Adds one to the count for each CNV's genotype, starting at 1 for a genotype not yet seen.
	 */
	private static void hashGenos(Set<CNV> cnvSet) {
		Iterator<CNV> cnvIt = cnvSet.iterator();
		CNV current = null;
		
		while(cnvIt.hasNext()) {
			current = cnvIt.next();
			String currentGeno = current.getGeno();

			Integer intgr = genoHash.get(currentGeno);
			if (intgr == null) {
				// key not in Map, so add it
				genoHash.put(currentGeno, new Integer(1));
			} else {
				// key already in Map, so increment its value
				genoHash.put(currentGeno, new Integer((intgr.intValue() + 1)));
			}
		}
	}
	
	/**
	 * Adds one to the count for each CNV's tissue, starting at 1 for a tissue not yet seen.
	 */
	private static void hashTissue(Set<CNV> cnvSet) {
		Iterator<CNV> cnvIt = cnvSet.iterator();
		CNV current = null;
		
		while(cnvIt.hasNext()) {
			current = cnvIt.next();
			String currentTissue = current.getTissue();

			Integer intgr = tissueHash.get(currentTissue);
			if (intgr == null) {
				// key not in Map, so add it
				tissueHash.put(currentTissue, new Integer(1));
			} else {
				// key already in Map, so increment its value
				tissueHash.put(currentTissue, new Integer((intgr.intValue() + 1)));
			}
		}
	
	}
	
	/**
	 * Adds one to the count for each CNV's CNV type, starting at 1 for a type not yet seen.
	 */
	private static void hashType(Set<CNV> cnvSet) {
		Iterator<CNV> cnvIt = cnvSet.iterator();
		CNV current = null;
		
		while(cnvIt.hasNext()) {
			current = cnvIt.next();
			String currentType = current.getCNType();

			Integer intgr = typeHash.get(currentType);
			if (intgr == null) {
				// key not in Map, so add it
				typeHash.put(currentType, new Integer(1));
			} else {
				// key already in Map, so increment its value
				typeHash.put(currentType, new Integer((intgr.intValue() + 1)));
			}
		}
	}
	
	/**
	 * Writes one row per CNV; the "Merges With" column starts with the CNV's own ID and then lists
	 * each node adjacent to it.
	 */
	public static String vertexList(double overlapPercent, double familyPercent) {
		String vString = "Paramters:, Percent Overlap: "+overlapPercent+", Family Overlap: "+familyPercent+"\n";
		vString +="ID, Start, End, Merges With, Family With, Tissue, Genotype, CNV Type, Sample ID";
		// The extra header is appended with no separator added here, matching the rows, which
		// append getExtra() directly after the sample ID.
		if(FormatInput.extraInfo)
			vString+=FormatInput.header+"\n";
		else
			vString+="\n";
		Iterator<CNV> vertexList = BuildGraph.CNVGraph.vertexSet().iterator();
		CNV current = null;
		int count = 0;
		String family = "";
		
		while(vertexList.hasNext()) {
			family = "";
			count = 0;
			
			current = vertexList.next();
			vString += current.getID()+","+current.getStart()+","+current.getEnd()+","+current.getID()+" ";
			while(count<BuildGraph.numOfNodes) {
				// Treats IDs as 1-based: row ID-1 of the matrix is read and column index count is
				// printed as count+1, e.g. ID 3 with 1s at columns 0 and 4 gives "3 1 5 ".
				if(BuildGraph.adjacencyMatrix[current.getID()-1][count] == 1)
					vString+=(count+1)+" ";
				count++;
			}
			family=current.getFamilyString();
			if(family.equals(""))
				family="No family";
			if(FormatInput.extraInfo) 
				vString+=","+family+","+current.getTissue()+","+current.getGeno()
				+","+current.getCNType()+","+current.getSampleID()+current.getExtra()+"\n";
			else
				vString+=","+family+","+current.getTissue()+","+current.getGeno()
				+","+current.getCNType()+","+current.getSampleID()+"\n";
			
		}
		return vString;
		
	}
	
	/**
	 * Key order follows Hashtable enumeration, so lines are not sorted; each line is "key: count".
	 */
	private static String summarizeGenos() {
		
		String type = "";
		String sumGenos = "";
		
		Enumeration e = genoHash.keys();
		while (e.hasMoreElements()) {
			type = (String) e.nextElement();
			sumGenos += type + ": " + genoHash.get(type) +"\n";
		}
		return sumGenos;
	}

	private static String summarizeTissues() {
		
		String type = "";
		String sumTissues = "";
		
		Enumeration e = tissueHash.keys();
		while (e.hasMoreElements()) {
			type = (String) e.nextElement();
			sumTissues += type + ": " + tissueHash.get(type) +"\n";
		}
		return sumTissues;
	}
	
	private static String summarizeTypes() {
	
		String type = "";
		String sumTypes = "";
		
		Enumeration e = typeHash.keys();
		while (e.hasMoreElements()) {
			type = (String) e.nextElement();
			sumTypes += type + ": " + typeHash.get(type) +"\n";
		}
		return sumTypes;
	}		
	
	/**
	 * Prints the node count to standard output and returns the matrix as space-separated rows, one
	 * per line.
	 */
	public static String printAdjacencyMatrix() {
		System.out.println(BuildGraph.numOfNodes);
		String adMatrix = "";
		for(int i = 0; i< BuildGraph.numOfNodes; i++){
			for(int j = 0; j< BuildGraph.numOfNodes; j++){
				adMatrix += BuildGraph.adjacencyMatrix[i][j] + " ";
			}
			adMatrix+="\n";
		}
		return adMatrix;
	}
	
	public static int getChrInteger(String input) {
		Scanner scan = new Scanner(input);
		
		int toReturn = 0;
		
		try {
			// findInLine returns null when the pattern is absent, so the resulting exception is
			// caught and 0 is returned; "chr12_cnv" gives 12, while "chrX" gives 0.
			toReturn = Integer.parseInt(scan.findInLine(Pattern.compile("[Cc][Hh][Rr]\\d+")).substring(3));
		}
		catch(Exception e) {
			System.out.println("Filename must contain chr## (case insensitive) to indicate Chromosome for track file");
		}
		
		return toReturn;
	}
	
	/**
	 * Splits the script into files of about 1700 lines: once lineCount passes 1700 the buffer is
	 * flushed as Script_<n>.gy, and the remainder goes to the next file.
	 */
	public static void ScriptFormatting(String chromo, String directory) {
		StringBuffer output = new StringBuffer();
		int fsuf = 1; // File number suffix
		int lineCount = 0;

		for (int i = 0; i < BuildGraph.numOfNodes; i++) {
			output.append("g.addNode()\n");
			output.append("v" + (i + 1) + ".label = " + (i + 1) + "\n");
			// Node lines are added in pairs, so a chunk can hold 1702 lines before it is flushed.
			lineCount+=2;
			if(lineCount > 1700) {
				writeOutputFile(output.toString(), chromo, directory, "Script_"+fsuf+".gy");
				++fsuf;
				output = new StringBuffer();
				lineCount = 0;
			}
		}
		
		// Starting j at i reads only the upper triangle with its diagonal, so each undirected edge
		// is written once.
		for (int i = 0; i < BuildGraph.numOfNodes; i++)
			for (int j = i; j < BuildGraph.numOfNodes; j++)
				if (BuildGraph.adjacencyMatrix[i][j] == 1) {
					output.append("g.addUndirectedEdge(v" + (i + 1) + ",v"
							+ (j + 1) + ")\n");

					lineCount++;
					if(lineCount > 1700) {
						writeOutputFile(output.toString(), chromo, directory, "Script_"+fsuf+".gy");
						++fsuf;
						output = new StringBuffer();
						lineCount = 0;
					}
				}
		
		// If nothing was flushed, the single file is named Script.gy; otherwise the remainder
		// becomes the last numbered chunk.
		if(fsuf == 1)
			// No suffix if the output is not partitioned
			writeOutputFile(output.toString(), chromo, directory, "Script.gy");
		else
			writeOutputFile(output.toString(), chromo, directory, "Script_"+fsuf+".gy");	
	}

	/**
	 * Writes the full adjacency matrix separated by semicolons: a header row ";ID1;ID2;..." and
	 * then one row per node starting with its label, e.g. "ID1;0;1;0".
	 */
	public static void GephiFormatting(String chromo, String directory) {
		StringBuffer output = new StringBuffer();
		int nodeNumber = 0;
		
		for(int i = 0; i< BuildGraph.numOfNodes; i++){
			nodeNumber = i+1;
			output.append(";ID");
			output.append(nodeNumber);
		}
		
		output.append("\n");
		
		for(int i = 0; i< BuildGraph.numOfNodes; i++){
			nodeNumber = i+1;
			output.append("ID");
			output.append(nodeNumber);
			for(int j = 0; j< BuildGraph.numOfNodes; j++){
				output.append(";");
				output.append(BuildGraph.adjacencyMatrix[i][j]);
				
			}
			output.append("\n");
		}
		writeOutputFile(output.toString(), chromo, directory, "Graph.csv");
	}
	
}
