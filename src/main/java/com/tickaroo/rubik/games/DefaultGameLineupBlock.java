package com.tickaroo.rubik.games;

/**
 * Holds the fixed limits of a lineup block. The constructor does not check that min ≤ likely ≤
 * max.
 */
public abstract class DefaultGameLineupBlock implements IGameLineupBlock {

	private String id;
	private int minPlayers;
	private int likelyPlayers;
	private int maxPlayers;

	public DefaultGameLineupBlock(String id, int minPlayers, int likelyPlayers, int maxPlayers) {
		this.id = id;
		this.minPlayers = minPlayers;
		this.likelyPlayers = likelyPlayers;
		this.maxPlayers = maxPlayers;
	}

	/**
	 * returns name of init block
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * returns minimum number of players neccessary in this block
	 */
	@Override
	public int getMinPlayers() {
		return minPlayers;
	}

	/**
	 * returns likely/normal number of players neccessary in this block
	 */
	@Override
	public int getLikelyPlayers() {
		return likelyPlayers;
	}

	/**
	 * returns maximum number of players neccessary in this block
	 */
	@Override
	public int getMaxPlayers() {
		return maxPlayers;
	}
}
