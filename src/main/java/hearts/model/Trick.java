package hearts.model;

import hearts.util.Card;
import hearts.util.CardList;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Represents a single trick, from initial card lead to having all four players cast their plays.
 */
public class Trick implements Serializable {
  /**
   * Version number for serialization.
   */
  private static final long serialVersionUID = 1L;
  /**
   * addPlay appends to both lists, one entry per play, so they stay in play order together.
   */
  private CardList fTrickList;
  private LinkedList<Play> fPlayerList;

  /**
   * Creates a new Trick object with no cards, and no players.
   */
  public Trick() {
    fTrickList = new CardList(4);
    fPlayerList = new LinkedList<Play>();
  }

  /**
   * Adds a card play by a player.
   * 
   * @throws ModelException if a illegal addition is made.
   */
  void addPlay(String pPlayer, Card card) throws ModelException {
    // Cannot add play if the trick already have 4 plays
    if(fPlayerList.size() >= 4) {
      // A fifth play is rejected before either list changes.
      throw new ModelException("the maximum number of play is 4");      
    } else {
      fPlayerList.add(new Play(pPlayer, card)); // Adds the play to the
                                                // LinkedList
      fTrickList.add(card); // Adds the card to the CardList
    }
  }

  /**
   * Returns a CardList containing all of the cards collected so far, in the order they were added.
   * 
   * @return A CardList containing all of the cards collected so far, in the order they were added.
   */
  public CardList getCards() {
    // Returns a copy, so callers cannot change the trick's own card list.
    CardList tricks = new CardList(4);
    for (Card c : fTrickList)
      tricks.add(c);
    return tricks;
  }

  /**
   * Returns a number of cards collected, starting at 0.
   * 
   * @return int Number of cards collected in this trick.
   */
  public int cardsPlayed() {
    return fPlayerList.size();
  }

  /**
   * Gets the winner from a trick, based on the rules of hearts.
   * 
   * @return String The name of the player who won the trick.
   * @throws ModelException if no plays
   */
  public String getWinner() throws ModelException {
    if (fPlayerList.isEmpty()) {
      throw new ModelException("The trick hasn't started yet");
    }
    Card winCard = null;
    // Keeps the last card getCardsOf returns for the led suit, which is the highest only if that
    // list comes back low to high. The led card is always in it, so winCard is never null here.
    for (Card card : fTrickList.getCardsOf(getSuitLed()))
      winCard = card;
    String winner = null;
    // Matches by card, so the winner lookup does not need player names to be unique.
    for (Play player : fPlayerList) {
      if (player.getCard().equals(winCard))
        winner = player.getPlayer();
    }
    return winner;
  }

  /**
   * Returns the suit for this trick.
   * 
   * @return Card.Suit a value representing the suit of this trick.
   */
  public Card.Suit getSuitLed() throws ModelException {
    if (fPlayerList.size() == 0 || fPlayerList == null) {
      throw new ModelException("The tris did not start yet");
    }
    // The suit led is the suit of the first play, not of the highest card.
    return fPlayerList.getFirst().getCard().getSuit();
  }

  /**
   * Method returning the players and their respective plays.
   */
  public HashMap<String, Card> getPlays() {
    // Keyed by player name: if two plays share a name, only the later card is kept. Play order is
    // not preserved.
    HashMap<String, Card> plays = new HashMap<>();
    for (Play play : fPlayerList) {
      plays.put(play.getPlayer(), play.getCard());
    }
    return plays;
  }

}
