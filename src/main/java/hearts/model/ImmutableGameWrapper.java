package hearts.model;

import hearts.util.Card;
import hearts.util.CardList;

/**
 * Read-only view of a live Game: it reads the game as it is when asked, so a
 * change to the game shows through the wrapper.
 */
public class ImmutableGameWrapper implements IImmutableGameState {
	private static final long serialVersionUID = 1L;
	private Game fGame;

	public ImmutableGameWrapper(Game pGame) {
		fGame = pGame;
	}

	public boolean heartsPlayed() {
		return fGame.heartsPlayed();
	}

	public int tricksCompleted() {
		return fGame.tricksCompleted();
	}

	public CardList getCardsAccumulated(String pPlayer) {
		return fGame.getCardsAccumulated(pPlayer);
	}

	public int getScore(String pPlayer) {
		return fGame.getScore(pPlayer);
	}

	public Card.Suit getSuitLed() throws ModelException {
		return fGame.getSuitLed();
	}

	/**
	 * @return the current trick, or an empty one before the first trick starts
	 */
	public Trick getCurrentTrick() {
		try {
			return fGame.getCurrentTrick();
		} catch (ModelException e) {
			return new Trick();
		}
	}

	public String getLastWinner() {
		return fGame.getLastWinner();
	}
}
