package com.mitanor.esgame;

/**
 * The two arrays are separate resources, so any code that pairs round ids with round names by
 * position depends on both arrays having the same length and order.
 */
public final class R$array {
	public static final int match_round_ids=0x7f080000;
	public static final int match_round_names=0x7f080001;
}
