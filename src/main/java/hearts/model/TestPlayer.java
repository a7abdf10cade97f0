package hearts.model;

import hearts.util.AllCards;
import hearts.util.Card;
import hearts.util.CardList;
import hearts.util.CardListException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Provides JUnit test cases for the Player class.
 **/
public class TestPlayer {
  /**
   * player1 is a small partial hand with a nonzero score. player2 holds 13 cards, the hand size at
   * which the tests expect adding to fail.
   */
  Player player1;
  Player player2;

  @Before
  public void instantiatePlayers() {
    player1 = new Player("Hearty McHeartigan");
    player1.addCard(AllCards.C2C);
    player1.addCard(AllCards.C2D);
    player1.addCard(AllCards.C4H);
    // A starting score of 3 lets the score tests tell an added amount apart from a fresh zero
    // score.
    player1.addToScore(3);

    player2 = new Player("Buggy McFullhand");
    player2.addCard(AllCards.C2C);
    player2.addCard(AllCards.C3C);
    player2.addCard(AllCards.C4C);
    player2.addCard(AllCards.C5C);
    player2.addCard(AllCards.C6C);
    player2.addCard(AllCards.C7C);
    player2.addCard(AllCards.C8C);
    player2.addCard(AllCards.C9C);
    player2.addCard(AllCards.CTC);
    player2.addCard(AllCards.CJC);
    player2.addCard(AllCards.CQC);
    player2.addCard(AllCards.CKC);
    // Tests that add to player2 expect a full-hand failure, so dropping a card here would change
    // their outcome.
    player2.addCard(AllCards.CJD); // 13 cards!
  }

  /**
   * Tests Player's getName method.
   */
  @Test
  public void testGetName() {
    Assert.assertEquals(player1.getName(), "Hearty McHeartigan");
    Assert.assertEquals(player2.getName(), "Buggy McFullhand");
  }

  /**
   * Tests Player's toString method.
   */
  @Test
  public void testToString() {
    Assert.assertEquals(player1.toString(), "Hearty McHeartigan");
  }

  /**
   * Tests Player's getHand method.
   */
  @Test
  public void testGetHand() {
    // Hand should contain the 3 cards set up in @Before.
    Assert.assertTrue(player1.getHand().contains(AllCards.C2C));
    Assert.assertTrue(player1.getHand().contains(AllCards.C2D));
    Assert.assertTrue(player1.getHand().contains(AllCards.C4H));
  }

  /**
   * Tests Player's getHandString method.
   */
  @Test
  public void testGetHandString() {
    // The hand string is expected to match the hand's own toString exactly, not a separate format.
    Assert.assertEquals(player1.getHandString(), player1.getHand().toString());
  }

  /**
   * Tests Player's addCard method; includes exception checking.
   */
  @Test
  public void testAddCard() {
    // Add a card.
    player1.addCard(AllCards.CJD);

    // Should contain the new card as well as all of the old ones.
    Assert.assertTrue(player1.getHand().contains(AllCards.C2C));
    Assert.assertTrue(player1.getHand().contains(AllCards.C2D));
    Assert.assertTrue(player1.getHand().contains(AllCards.C4H));
    Assert.assertTrue(player1.getHand().contains(AllCards.CJD));
    // Check for failure when adding a card.
    boolean cardInHand = false;
    boolean fullHand = false;
    // The duplicate is expected to fail as CardListException and the full hand as ModelException.
    // Both flags must be set for the test to pass.
    try {
      // Adding a card to the hand that's already there throws exception.
      player1.addCard(AllCards.C2C);
    } catch (CardListException c) {
      cardInHand = true;
    }
    // player2 already holds 13 cards, so a 14th fails even though C4H is not in that hand.
    try {
      // Adding a card to a full hand throws exception.
      player2.addCard(AllCards.C4H);
    } catch (ModelException c) {
      fullHand = true;
    }
    Assert.assertTrue(cardInHand);
    Assert.assertTrue(fullHand);
  }

  /**
   * Tests Player's removeCard method; includes exception checking.
   */
  @Test
  public void testRemoveCard() {
    player1.removeCard(AllCards.C2D);

    // Make sure the hand contains the other cards but not the removed card.
    Assert.assertTrue(player1.getHand().contains(AllCards.C2C));
    Assert.assertFalse(player1.getHand().contains(AllCards.C2D));
    Assert.assertTrue(player1.getHand().contains(AllCards.C4H));

    // Removing a card that isn't in the hand fails.
    boolean cardNotFound = false;
    // CQC was never dealt to player1, so removing it must fail rather than silently do nothing.
    try {
      player1.removeCard(AllCards.CQC);
    } catch (ModelException c) {
      cardNotFound = true;
    }
    Assert.assertTrue(cardNotFound);
  }

  /**
   * Tests Player's addCards method; includes exception checking.
   */
  @Test
  public void testAddCards() {
    CardList cardsToAdd1 = new CardList(3);
    cardsToAdd1.add(AllCards.CJD);
    cardsToAdd1.add(AllCards.CKS);
    cardsToAdd1.add(AllCards.C5D);

    player1.addCards(cardsToAdd1);

    // Should contain old cards as well as all of the new ones.
    Assert.assertTrue(player1.getHand().contains(AllCards.C2C));
    Assert.assertTrue(player1.getHand().contains(AllCards.C2D));
    Assert.assertTrue(player1.getHand().contains(AllCards.C4H));
    Assert.assertTrue(player1.getHand().contains(AllCards.CJD));
    Assert.assertTrue(player1.getHand().contains(AllCards.CKS));
    Assert.assertTrue(player1.getHand().contains(AllCards.C5D));

    // Throws exception if a card in the parameter is already in hand.
    CardList cardsToAdd2 = new CardList(2);
    // C4H is already in player1's hand. One duplicate is enough to fail, even though CAC is new.
    cardsToAdd2.add(AllCards.C4H);
    cardsToAdd2.add(AllCards.CAC);
    boolean cardInHand = false;
    try {
      player1.addCards(cardsToAdd2);
    } catch (CardListException c) {
      cardInHand = true;
    }
    Assert.assertTrue(cardInHand);

    // Throws exception if their hand is full
    player2.removeCard(AllCards.C2C); // Only 12 cards now
    // After removing C2C, player2 holds 12 cards. Adding both cards of cardsToAdd2 would make 14,
    // one over 13. Neither card is in player2's hand, so only the size can cause this failure.
    boolean fullHand = false;
    try {
      player2.addCards(cardsToAdd2);
    } catch (CardListException c) {
      fullHand = true;
    }
    Assert.assertTrue(fullHand);
  }

  /**
   * Tests Player's removeCards method; includes exception checking.
   */
  @Test
  public void testRemoveCards() {
    CardList cardsToRemove = new CardList(2);
    cardsToRemove.add(AllCards.C2C);
    cardsToRemove.add(AllCards.C4H);
    // player1 holds both C2C and C4H, so this call must succeed and leave C2D as the only card.
    player1.removeCards(cardsToRemove);

    // Cards should be gone, and rest of hand should be intact.
    Assert.assertFalse(player1.getHand().contains(AllCards.C2C));
    Assert.assertTrue(player1.getHand().contains(AllCards.C2D));
    Assert.assertFalse(player1.getHand().contains(AllCards.C4H));

    // Throws exception if a card is not in hand; the cards before it stay in the hand.
    boolean cardNotFound = false;
    try {
      // player2 holds C2C but not C4H, so the call fails on the second card.
      player2.removeCards(cardsToRemove);
    } catch (ModelException c) {
      cardNotFound = true;
      
      // This check sits inside the catch, so it runs only when the exception is thrown. C2C must
      // still be in the hand after the failed call.
      Assert.assertTrue(player2.getHand().contains(AllCards.C2C));
    }
    Assert.assertTrue(cardNotFound);
  }

  /**
   * Tests Player's getScore method.
   */
  @Test
  public void testGetScore() {
    // Should start with 3, set in @Before.
    Assert.assertEquals(player1.getScore(), 3);
  }

  /**
   * Tests Player's addToScore method, and indirectly, the getScore() method as well.
   */
  @Test
  public void addToScore() {
    // Should start with 3, set in @Before.
    Assert.assertEquals(player1.getScore(), 3);
    // 3 from setup plus 2 gives 5.
    player1.addToScore(2);
    Assert.assertEquals(player1.getScore(), 5);
  }

  /**
   * Tests Player's resetScore method.
   */
  @Test
  public void testResetScore() {
    player1.resetScore();
    // Resetting goes to 0, not back to the 3 given in setup.
    Assert.assertEquals(player1.getScore(), 0);
  }

  /**
   * Tests Player's getCardsFor method.
   */
  @Test
  public void testGetCardsFor() {
    // Returns a hand full of ONLY the suit indicated.
    Assert.assertTrue(player1.getCardsFor(Card.Suit.CLUBS).contains(AllCards.C2C));
    Assert.assertFalse(player1.getCardsFor(Card.Suit.CLUBS).contains(AllCards.C2D));
    Assert.assertFalse(player1.getCardsFor(Card.Suit.CLUBS).contains(AllCards.C4H));

    Assert.assertFalse(player1.getCardsFor(Card.Suit.DIAMONDS).contains(AllCards.C2C));
    Assert.assertTrue(player1.getCardsFor(Card.Suit.DIAMONDS).contains(AllCards.C2D));
    Assert.assertFalse(player1.getCardsFor(Card.Suit.DIAMONDS).contains(AllCards.C4H));

    Assert.assertFalse(player1.getCardsFor(Card.Suit.HEARTS).contains(AllCards.C2C));
    Assert.assertFalse(player1.getCardsFor(Card.Suit.HEARTS).contains(AllCards.C2D));
    Assert.assertTrue(player1.getCardsFor(Card.Suit.HEARTS).contains(AllCards.C4H));

    // If no cards of a suit are included, the resulting list is empty.
    Assert.assertTrue(player1.getCardsFor(Card.Suit.SPADES).size() == 0);
  }

  /**
   * Tests Player's clearHand method.
   */
  @Test
  public void testClearHand() {
    // Both hands must start non-empty, or the size checks after clearHand would pass without
    // anything being cleared.
    Assert.assertTrue(player1.getHand().size() > 0);
    Assert.assertTrue(player2.getHand().size() > 0);
    player1.clearHand();
    player2.clearHand();
    Assert.assertTrue(player1.getHand().size() == 0);
    Assert.assertTrue(player2.getHand().size() == 0);
  }

}
