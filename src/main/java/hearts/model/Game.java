package hearts.model;

import hearts.util.Card;
import hearts.util.CardList;
import hearts.util.Constants;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Representing all the tricks of a hearts game
 */
public class Game implements Serializable {
	private static final long serialVersionUID = 1L;
	private LinkedList<Trick> fTricksList;

	public Game() {
		fTricksList= new LinkedList<Trick>();
		
	}
	
	public IImmutableGameState getImmutableState() {
		return new ImmutableGameWrapper(this);
	}

	/**
	 * Reset the Game
	 */
	public void clear() {
		fTricksList= new LinkedList<Trick>();
	}
	/**
	 * Get the current Trick.
	 * 
	 * @return Trick
	 * @throws ModelException is there is no Trick
	 */
	public Trick getCurrentTrick() throws ModelException {
		// This check keeps getLast from throwing NoSuchElementException on an empty list.
		if(fTricksList.size() == 0)
			throw new ModelException("No Trick");
		
		return fTricksList.getLast();
	}
	
	
	
	/**
	 * How many Tricks has this game completed?
	 * 
	 * @return int between 0 and N where N = 52 / NPlayers
	 */
	public int tricksCompleted() {
		int nbCardsPlayed = 0;
			
		Iterator<Trick> itr = fTricksList.iterator();
		while(itr.hasNext())
			nbCardsPlayed += itr.next().cardsPlayed();
		
		// Cards are counted across all tricks and divided by 4, so an unfinished trick is not
		// counted. For example, 4 + 2 cards gives 6/4 = 1.
		return nbCardsPlayed/4;
	}
	
	/**
	 * Who won the last completed Trick?
	 * 
	 * @return String with player's name, or null if no Trick is completed
	 */
	public String getLastWinner() {
		
		
		// if the current trick is complete, its winner is the last winner
		if(fTricksList.getLast().cardsPlayed()== 4)
		return fTricksList.getLast().getWinner();
		
		else if(fTricksList.size() < 2)
			return null;
		else
			return fTricksList.get(fTricksList.size()-2).getWinner();
		

	}
	
	/**
	 * Have Hearts been played?
	 * 
	 * @return boolean
	 */
	public boolean heartsPlayed() {
		boolean heartsPlayed = false;
		
		Iterator<Trick> itr = fTricksList.iterator();
		
		// Every trick is scanned, including the one in progress, so a heart led just now already
		// counts.
		while(itr.hasNext())
			 if(itr.next().getCards().getCardsOf(Card.Suit.HEARTS).size()>0)
				 heartsPlayed= true;
				
		return heartsPlayed;

	}
	
	
	/**
	 * Start a new Trick.
	 * @throws ModelException if 13 Tricks already played
	 */
	public void newTrick() throws ModelException {
		// The limit counts tricks started, including an unfinished one, not tricks completed.
		if(fTricksList.size()==Constants.NUMBER_OF_TRICKS)
			throw new ModelException("Only 13 tricks perg Game");
		
		fTricksList.addLast(new Trick());
	}
	
	
	/**
	 * Return all the cards won by a player in completed Tricks
	 * 
	 * @param pPlayer Player name
	 * @return CardList Cards won by player
	 */
	public CardList getCardsAccumulated(String pPlayer) {
		CardList list = new CardList(Constants.NUMBER_OF_CARDS);
		
		Iterator<Trick> itr = fTricksList.iterator();
		
		while(itr.hasNext()) {
			Trick currentTrick = itr.next();
			// Only full four-card tricks are counted, so cards in the current trick are never
			// accumulated.
			if(currentTrick.cardsPlayed() == 4 && currentTrick.getWinner().equals(pPlayer))
				 list.addAll(currentTrick.getCards());
			
		}
		return list;
	}
	

	/**
	 * Get the current Score of one of the players.
	 * Use any scheme that you like, but the lowest final
	 * value wins!
	 * 
	 * @param pPlayer String with Player's name
	 * @return int score
	 */
	public int getScore(String pPlayer) {
		int score=0;
		
		CardList cardsAccumul =getCardsAccumulated(pPlayer);
		Iterator<Card> itr = cardsAccumul.iterator();
		
		// The score is only the sum of the points on won cards, so cards in an unfinished trick
		// add nothing.
		while(itr.hasNext())
			score=itr.next().getPoints()+score;
		
		return score;
	}
	
	/**
	 * Add a Card played in this Play to the Current Trick.
	 * 
	 * @param pWho Player who played the Card
	 * @param pCard Card played 
	 */
	public void addPlay(String pWho, Card pCard) {
		 // There is no guard here, so calling this before newTrick throws NoSuchElementException
		 // rather than ModelException.
		 fTricksList.getLast().addPlay(pWho, pCard);
	}
	
	/**
	 * Get the Suit that was led by first player to play this Trick.
	 * 
	 * @return Suit
	 * @throws ModelException if the Trick has not started
	 */
	public Card.Suit getSuitLed() throws ModelException {

		// isEmpty must be tested first, so that getLast is never called on an empty list.
		if(fTricksList.isEmpty() || fTricksList.getLast().cardsPlayed()==0)
			throw new ModelException("The Trick did not start yet");
		
		return fTricksList.getLast().getSuitLed();
	}
	
	
}
