/***********************************************************************************
 * SampleInfo class:
 * holds what the Extra tab gives for one sample. Fields are:
 * 		1. sampleID		:  ID of the sample, matched against CNV.sampleID
 * 		2. geno			:  genotype of the sample
 * 		3. tissue		:  tissue type of the sample
 * **********************************************************************************/


public class SampleInfo{

	/**
	 * All three fields start null, and the setters store whatever they are given, null included.
	 * Readers of a SampleInfo cannot assume any field is set.
	 */
	String sampleID;
	String geno;
	String tissue;

	/************************** Getter/Setter methods for the SampleInfo Object******************************/

	public String getSampleID() {
		return sampleID;
	}
	public void setSampleID(String sampleID) {
		this.sampleID = sampleID;
	}
	public String getGeno() {
		return geno;
	}
	public void setGeno(String geno) {
		this.geno = geno;
	}
	public String getTissue() {
		return tissue;
	}
	public void setTissue(String tissue) {
		this.tissue = tissue;
	}
}
