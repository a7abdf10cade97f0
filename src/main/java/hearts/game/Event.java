package hearts.game;

import hearts.model.IImmutableGameState;
import hearts.util.Card;
import hearts.util.CardList;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Describe an event that has occurred in the game
 */
public class Event implements Serializable {
	/**
	 * Event is Serializable, so changing this UID stops earlier serialized events from being read
	 * back.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Enumerator to represent the type of events.
	 */
	public enum EVENT {
		NewGame, Deal, NewRound, EndOfRound, NewTrick, EndOfTrick,
		Play, NeedHumanPlay, HumanPlayedCard, Pass, NeedHumanPass, 
		Score, GameOver, LoadGame, Suspend
	}
	
	private EVENT fEvent;					// the type of the event
	private Card fPlay;						// the card played in a Play event
	private CardList fHand;					// the cards to pass or pass to
	private String fPlayer;					// the player causing the event
	private String fPlayerPassedTo;			// the player to or from whom passed
	private IImmutableGameState fState;		// the current game state for IState requests
	private HashMap<String, CardList> fLoadPlayers;
	private String fFileName;
	private int fScore;
	private boolean fWin;
	private GameEngine.Pass fPassMode;
	private int fRounds;
	
	/**
	 * Only the type is set here. Every other field keeps null, 0 or false until its setter runs.
	 */
	public Event(EVENT pEvent) {
		fEvent = pEvent;
		fPlay = null;
		fHand = null;
		fPlayer = null;
		fScore = 0;
		fState = null;
		fLoadPlayers = null;
		fWin = false;
	}
	
	public EVENT getEvent() { return fEvent; }

	public Card getPlayedCard() { return fPlay; }
	public void setPlayedCard(Card pCard) { fPlay = pCard; }

	/**
	 * fHand stays null until setHand is called, so calling this first throws NullPointerException.
	 */
	public CardList getHand() { return fHand.clone(); }
	protected void setHand(CardList pCards) { fHand = pCards.clone(); }

	public String getPlayer() { return fPlayer; }
	protected void setPlayer(String pName) { fPlayer = pName; }

	public String getPlayerPassedTo() { return fPlayerPassedTo; }
	protected void setPlayerPassedTo(String pName) { fPlayerPassedTo = pName; }

	protected void setIState(IImmutableGameState s) {fState = s; }
	public IImmutableGameState getIState() { return fState; }
	
	/**
	 * The map is stored and returned as the same reference, with no clone as in getHand/setHand,
	 * so changes made by any holder are seen by all.
	 */
	public HashMap<String, CardList> loadPlayers() {return fLoadPlayers; }
	public void setPlayersForLoad(HashMap<String, CardList> pLoadPlayers) {fLoadPlayers = pLoadPlayers; }
	
	public String getFileName() {return fFileName;}
	public void setFileName(String pFileName) { fFileName = pFileName;}
	
	public int getScore() { return fScore; }
	public void setScore(int pScore) { fScore = pScore; }
	
	public void setPlayerWon(boolean pWin) {fWin = pWin; }
	public boolean getPlayerWon() {return fWin; }
	
	public GameEngine.Pass getPassMode() {return fPassMode; }
	public void setPassMode( GameEngine.Pass pMode) {fPassMode = pMode; }
	
	public void setRounds( int pRounds) { fRounds = pRounds; }
	public int getRounds() {return fRounds; }
}
