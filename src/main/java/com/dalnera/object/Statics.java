/*
 * Static fields shared across scenes. LevelSelectorScene reads levelSelecterLevel as its page
 * offset and boolLeveltoGameScene to choose the game-scene loader.
 */
package com.dalnera.object;

public class Statics {

	public static boolean boolLeveltoGameScene = false;
	public static boolean boolGameExit = false;
	public static int levelSelecterLevel = 0;
	public static boolean boolLevelComplete = false;
	public static  boolean boolDoFireCheck = false;
	public static  boolean boolDialogTouchEnable = false;
	public static float howManyStones = 0;
}
