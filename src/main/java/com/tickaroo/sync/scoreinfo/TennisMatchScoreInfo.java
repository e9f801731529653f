/*
 * Full score info for a tennis match on top of BasicScoreInfo. It holds the coin toss, the sets,
 * the timeouts, an umpire-reversed flag, per-set score overrides, and code and time violations
 * kept separately for home and away. Every field is stored as a concrete class or array and
 * exposed through interfaces. Setters call convertInterfaceToType or convertInterfaceToTypeArray
 * and cast the result, and getters call the reverse helpers with the interface class. The home and
 * away lists are independent fields, so each side must be set on its own.
 */
package com.tickaroo.sync.scoreinfo;

public class TennisMatchScoreInfo extends BasicScoreInfo implements ITennisMatchScoreInfo{

	private CoinToss       coin_toss;
	private TennisMatchTimeout[]  timeouts;
	private TennisMatchSet[]     sets;
	/**
	 * Defaults to false on a new instance.
	 */
	private boolean        umpire_reversed;
	/**
	 * Kept beside sets, but nothing in this class relates the two arrays, so their lengths need
	 * not match.
	 */
	private Score[]        sets_override;
	/**
	 * Violations are split by side and by kind into four arrays, each with its own getter and
	 * setter pair.
	 */
	private TennisMatchCodeViolation[]     home_code_violations;
	private TennisMatchCodeViolation[]     away_code_violations;
	private TennisMatchTimeViolation[]     home_time_violations;
	private TennisMatchTimeViolation[]     away_time_violations;


	public TennisMatchScoreInfo(){
		super();
	}

	// ITennisMatchScoreInfo methods
	public boolean getUmpireReversed(){
		return (boolean)this.convertTypeToInterface(umpire_reversed);
	}
	public void setUmpireReversed(boolean umpire_reversed){
		this.umpire_reversed = (boolean)this.convertInterfaceToType(umpire_reversed);
	}
	public ITennisMatchTimeout[] getTimeouts(){
		return (ITennisMatchTimeout[])this.convertTypeToInterfaceArray(timeouts,ITennisMatchTimeout[].class);
	}
	public void setTimeouts(ITennisMatchTimeout[] timeouts){
		this.timeouts = (TennisMatchTimeout[])this.convertInterfaceToTypeArray(timeouts,TennisMatchTimeout[].class);
	}
	public ITennisMatchTimeViolation[] getAwayTimeViolations(){
		return (ITennisMatchTimeViolation[])this.convertTypeToInterfaceArray(away_time_violations,ITennisMatchTimeViolation[].class);
	}
	public void setAwayTimeViolations(ITennisMatchTimeViolation[] away_time_violations){
		this.away_time_violations = (TennisMatchTimeViolation[])this.convertInterfaceToTypeArray(away_time_violations,TennisMatchTimeViolation[].class);
	}
	public ITennisMatchSet[] getSets(){
		return (ITennisMatchSet[])this.convertTypeToInterfaceArray(sets,ITennisMatchSet[].class);
	}
	public void setSets(ITennisMatchSet[] sets){
		// The cast throws ClassCastException unless the converted array is a TennisMatchSet[] or
		// null.
		this.sets = (TennisMatchSet[])this.convertInterfaceToTypeArray(sets,TennisMatchSet[].class);
	}
	public ICoinToss getCoinToss(){
		return (ICoinToss)this.convertTypeToInterface(coin_toss);
	}
	public void setCoinToss(ICoinToss coin_toss){
		// The cast throws ClassCastException unless the converted value is a CoinToss or null.
		this.coin_toss = (CoinToss)this.convertInterfaceToType(coin_toss);
	}
	public IScore[] getSetsOverride(){
		return (IScore[])this.convertTypeToInterfaceArray(sets_override,IScore[].class);
	}
	public void setSetsOverride(IScore[] sets_override){
		// The converted array must be a Score[] or null, or the cast throws ClassCastException.
		this.sets_override = (Score[])this.convertInterfaceToTypeArray(sets_override,Score[].class);
	}
	public ITennisMatchCodeViolation[] getHomeCodeViolations(){
		return (ITennisMatchCodeViolation[])this.convertTypeToInterfaceArray(home_code_violations,ITennisMatchCodeViolation[].class);
	}
	public void setHomeCodeViolations(ITennisMatchCodeViolation[] home_code_violations){
		// The home and away setters write separate fields, so setting one side leaves the other
		// unchanged.
		this.home_code_violations = (TennisMatchCodeViolation[])this.convertInterfaceToTypeArray(home_code_violations,TennisMatchCodeViolation[].class);
	}
	public ITennisMatchCodeViolation[] getAwayCodeViolations(){
		return (ITennisMatchCodeViolation[])this.convertTypeToInterfaceArray(away_code_violations,ITennisMatchCodeViolation[].class);
	}
	public void setAwayCodeViolations(ITennisMatchCodeViolation[] away_code_violations){
		this.away_code_violations = (TennisMatchCodeViolation[])this.convertInterfaceToTypeArray(away_code_violations,TennisMatchCodeViolation[].class);
	}
	public ITennisMatchTimeViolation[] getHomeTimeViolations(){
		return (ITennisMatchTimeViolation[])this.convertTypeToInterfaceArray(home_time_violations,ITennisMatchTimeViolation[].class);
	}
	public void setHomeTimeViolations(ITennisMatchTimeViolation[] home_time_violations){
		this.home_time_violations = (TennisMatchTimeViolation[])this.convertInterfaceToTypeArray(home_time_violations,TennisMatchTimeViolation[].class);
	}
	
	/**
	 * Reports ITennisMatchScoreInfo as the interface this model is exposed through.
	 */
	public Class tikNativeInterface(){
		return ITennisMatchScoreInfo.class;
	}

	/**
	 * Returns the type name in the Tik::Model::ScoreInfo namespace, matching this class's name.
	 */
	private String tikCPPType(){
		return "Tik::Model::ScoreInfo::TennisMatchScoreInfo";
	}
}
