import java.util.Iterator;
import java.util.LinkedList;

/***********************************************************************************
 * CNV class:
 * contains all the information about the copy number variations from the input file. Fields
 * in each CNV Obejct are:
 * 		1. ID 			:  Int ID of the CNV from the input file
 * 		2. chromo		:  defines the chromosome of the CNV
 * 		3. start		:  starting position on the chromosome
 * 		4. end			:  end position on the chromosome
 * 		5. sampleID		:  ID of the sample it came from
 * 		6. CNType		:  specifies whether or not it is a deletion or a duplication
 * 		7. length		:  length of the CNV 
 * 		8. markers		:  number of markers on the copy number variation
 * 		9. pValue		:  
 * 		10. knownSNPs	:  
 * 		11. geno		:
 * 		12. tissue		:   -
 * 		13. extra		:  extra columns from the input file
 * 		14. family		:  a linked list of the IDs in the CNV's family
 * **********************************************************************************/


public class CNV{

	int ID;
	String chromo;
	int start;
	int end;
	String sampleID;
	String CNType;
	int length;
	int markers;
	double pValue;
	int knownSNPs;
	String geno;
	String tissue;
	boolean emptyFamily;
	String extra;
	LinkedList<Integer> family;
	
	/******************************CNV Constructors*******************************
	Purpose: Fill the fields of a CNV, either empty or from the given values.
	 ******************************************************************************/
	public CNV(){
		// The parser uses this constructor. ID stays -1 until setID, and emptyFamily is true so
		// that the first family member added also inserts this CNV's own ID.
		ID = -1;
		emptyFamily = true;
	}

	/** standard */
	public CNV (int extractNodeID, String extractChromo, int extractStart, int extractEnd, int extractLocation, String extractCNType)
	{
		ID = extractNodeID;
		chromo = extractChromo;
		start = extractStart;
		end = extractEnd;
		CNType = extractCNType;
		sampleID = "";
	}

	/** passes in extra information as a string */
	public CNV (int extractNodeID, String extractChromo, int extractStart, int extractEnd, int extractLocation, String extractCNType, String extraInfo)
	{
		ID = extractNodeID;
		chromo = extractChromo;
		start = extractStart;
		end = extractEnd;
		CNType = extractCNType;
		sampleID = "";
		extra = extraInfo;
	}
	
	/** passes in the sample, length, markers, p-value and known SNPs as well **/
	public CNV (int extractNodeID, String extractChromo, int extractStart, int extractEnd, String sampleIdent, String extractCNType,
			int extractlength, int extractmarkers, double extractpValue, int extractknownSNPs){
		ID = extractNodeID;
		chromo = extractChromo;
		start = extractStart;
		end = extractEnd;
		sampleID = sampleIdent;
		CNType = extractCNType;
		length = extractlength;
		markers = extractmarkers;
		pValue = extractpValue;
		knownSNPs = extractknownSNPs;
	
	}	
	
	/**
	 * Must be called before addFamilyMember or getFamily, since family starts null.
	 */
	public void initalizeFamily(){
		family = new LinkedList<Integer>();
	}

	/************************** Getter/Setter methods for the CNV Object******************************/
	
	public double getpValue() {
		return pValue;
	}
	public void setpValue(double pValue) {
		this.pValue = pValue;
	}
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public String getChromo() {
		return chromo;
	}
	public void setChromo(String chromo) {
		this.chromo = chromo;
	}
	public int getStart() {
		return start;
	}
	public void setStart(int start) {
		this.start = start;
	}
	public int getEnd() {
		return end;
	}
	public void setEnd(int end) {
		this.end = end;
	}
	
	public String getSampleID() {
		return sampleID;
	}
	public void setSampleID(String sampleID) {
		this.sampleID = sampleID;
	}
	public String getCNType() {
		return CNType;
	}
	public void setCNType(String cNType) {
		CNType = cNType;
	}
	public int getLength() {
		return length;
	}
	public void setLength(int length) {
		this.length = length;
	}
	public int getMarkers() {
		return markers;
	}
	public void setMarkers(int markers) {
		this.markers = markers;
	}
	public int getKnownSNPs() {
		return knownSNPs;
	}
	public void setKnownSNPs(int knownSNPs) {
		this.knownSNPs = knownSNPs;
	}
	
	public String getGeno() {
		return geno;
	}

	public String getTissue() {
		return tissue;
	}

	public void setExtra(String extra) {
	    this.extra = extra;	
	}

	public String getExtra(){
		return extra;
	}
	
	/**
	 * The first call puts the CNV's own ID first. CNV 3 adding 7 and then 9 gives [3, 7, 9].
	 */
	public void addFamilyMember (Integer member)
	{
		if (emptyFamily){
			this.family.add(ID);
			emptyFamily = false;
		}
		family.add(member);
	}
	
	public Iterator<Integer> getFamily(){
		
		return family.iterator();
	}

	
	/**
	 * Returns "" when no family was created. Otherwise the IDs are joined by single spaces with
	 * the trailing space removed, e.g. "3 7 9".
	 */
	public String getFamilyString(){
		 String familyString = "";
		 
		 if (family != null){
			 Iterator<Integer> it = family.iterator();
			
			 while(it.hasNext()){
				 familyString += it.next() + " ";
			 }
			 
			 familyString = familyString.substring(0, familyString.length()-1);
		 }
		
		return familyString;
	}
	
	/**
	 * The first sample with an equal ID wins. FormatInput.samples must be filled before the CNVs
	 * are parsed, or every CNV gets "unknown".
	 */
	public void setTissueAndGeno(){

		Iterator<SampleInfo> allSamples = FormatInput.samples.iterator();
		SampleInfo temp = null;
		
		boolean foundSample = false;
		while(allSamples.hasNext())
		{
			temp = allSamples.next();
			
			if (temp.getSampleID().equals(this.sampleID))
			{
				foundSample = true;
				this.geno = temp.getGeno();
				this.tissue = temp.getTissue();
				break;
			}
		}
		
		if (!foundSample){
			this.geno = "unknown";
			this.tissue = "unknown";
		}
	}
	
	 public String trackString(String index)
     {
     	// "chr" is prefixed only when the chromosome name lacks it, so "7" becomes "chr7". The
     	// fields are tab-separated and the line ends with a newline.
     	if(chromo.contains("chr"))
     		return(chromo+"\t" + start + "\t" + end + "\t" + ID + "\t" + 0 + "\t" + "+" + "\t" + start + "\t" + start
     				+ "\t" + index + "\t" + 0 + "\t" + "\t" + "CNV" + "\t" + "<b>ID in input file: </b>" + ID + "\n");
     	else
     		return("chr" + chromo+"\t" + start + "\t" + end + "\t" + ID + "\t" + 0 + "\t" + "+" + "\t" + start + "\t" + start
     				+ "\t" + index + "\t" + 0 + "\t" + "\t" + "CNV" + "\t" + "<b>ID in input file: </b>" + ID + "\n");
     }

     /**
      * Uses "0" as the index.
      */
     public String trackString()
     {
     	return trackString("0");
     }
	
	@Override
	public String toString(){
		String data = "SNP ID: " + this.ID;
		data += " On chromo: " + this.chromo + "\n";
		data += "Starts at: " + this.start + " and ends at: " + this.end + "\n";
		data += "From sample: " + this.sampleID + " and is a: " + this.CNType + "\n";
		data += "The length is: " + this.length + " and has " + markers + " markers." + " \n";
		data += "It has a pvalue of " + this.pValue + " and " + this.knownSNPs + " known snps.";
		return data;
	}
}
