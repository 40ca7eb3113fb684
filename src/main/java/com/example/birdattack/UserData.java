/*
 * Keeps the player's saved progress in one private SharedPreferences file and mirrors each value
 * in a field. init opens the file once and reads the stored values, with defaults where none are
 * saved. Getters return the field. Setters update the field and write it to the file at once. init
 * must run before any setter, because the editor they share is created there.
 */
package com.example.birdattack;

import android.content.Context;
import android.content.SharedPreferences;

public class UserData
{	//---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    
    private static final String PREFS_NAME = "GAME_USERDATA";
    private static final String SCORECHECK_KEY = "Scorecheck";
    private static final String CHEAT_KEY = "CheatingIsBad";
    private static final String SCORE_KEY = "Score";
    /**
     * Coins are saved under this string. Changing it would leave coins that were already saved
     * under the old key unread.
     */
    private static final String COINS_KEY = "unlockedLevels2";
    private static final String ID_KEY = "PlayerID";
    /**
     * Holds a float. Reading this key with another getter type would throw ClassCastException.
     */
    private static final String SCALE_KEY = "unlockedLevels3";
    
    private static UserData INSTANCE;

    private SharedPreferences mSettings;
    /**
     * One editor is reused by every setter. Each setter commits only its own put.
     */
    private SharedPreferences.Editor mEditor;

	private int mScorecheck;
	private String mCheatingIsBad;
    private int mMaxScore;
    private int mCoins;
    private float mScale;
    private int mID;
    private boolean mSoundEnabled;
    
    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------

    UserData() {}

	/** is called to return the only instance of this class
	 * 
	 * @return INSTANCE
	 */
	public static synchronized UserData getInstance()
	{
		// Lazy creation under the class lock, so concurrent first calls return the same object.
		if (INSTANCE == null)
		{
			INSTANCE = new UserData();
		}
		return INSTANCE;
	}
	
	//---------------------------------------------
    // INITIALIZATION
    //---------------------------------------------
    
   
    public synchronized void init(Context pContext)
    {
        // Only the first call loads anything. Later calls, even with a different context, leave
        // the settings as they are.
        if (this.mSettings == null)
        {
            this.mSettings = pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            this.mEditor = this.mSettings.edit();
                 
            mScorecheck = this.mSettings.getInt(SCORECHECK_KEY,15475852);
            mCheatingIsBad = this.mSettings.getString(CHEAT_KEY,"Trying to cheat is bad! If you find a way to cheat AND to have your new score in the public leaderboard, please send me a mail to let me fix it");
            this.mMaxScore = this.mSettings.getInt(SCORE_KEY,0);
            this.mCoins = this.mSettings.getInt(COINS_KEY,0);
            // A player with nothing saved starts at scale 0.7, with max score and coins at 0.
            this.mScale = this.mSettings.getFloat(SCALE_KEY,0.7f);
            this.mID = this.mSettings.getInt(ID_KEY,321359579);
        }
    }
    
    //---------------------------------------------
    // VARIABLES PLAYERSHIP SETTER & GETTER
    //---------------------------------------------
    
    public synchronized int getMaxScore()
    {
            return this.mMaxScore;
    }
    
    public synchronized void setMaxScore(int Score)
    {
            this.mMaxScore = Score;
            // commit writes to storage synchronously before it returns, so the value survives an
            // immediate shutdown.
            this.mEditor.putInt(SCORE_KEY, this.mMaxScore);
            this.mEditor.commit();
    }
    
    
   
    public synchronized int getID()
    {
            return this.mID;
    }
    
    public synchronized void setID(int ID)
    {
            this.mID = ID;
            this.mEditor.putInt(ID_KEY, this.mID);
            this.mEditor.commit();
    }
    
    public synchronized int getCoins()
    {
            return this.mCoins;
    }
    
    public synchronized void setCoins(int pieces)
    {
            // Any int is stored as given, negative values included. No checks are made.
            this.mCoins = pieces;
            this.mEditor.putInt(COINS_KEY, this.mCoins);
            this.mEditor.commit();
    }
    
    public synchronized float getBallScale()
    {
            return this.mScale;
    }
    
    public synchronized void setBallScale(float scale)
    {
            this.mScale = scale;
            // Stored with putFloat to match the getFloat read in init.
            this.mEditor.putFloat(SCALE_KEY, this.mScale);
            this.mEditor.commit();
    }
    
    
    
    
	
}
