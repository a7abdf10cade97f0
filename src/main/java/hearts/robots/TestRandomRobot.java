/*
 * Unit tests for RandomRobot that check rules its picks must respect rather than fixed cards: the
 * pass list has three cards, and every play either leads 2C or keeps to an allowed suit. The setup
 * mirrors the other robot tests, with each game holding zero to three plays in an open trick.
 */
package hearts.robots;

import hearts.model.Game;
import hearts.model.ImmutableGameWrapper;
import hearts.util.AllCards;
import hearts.util.Card;
import hearts.util.CardList;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TestRandomRobot {

   RandomRobot robot;

   CardList hand1;
   CardList hand2;

   Game game1;
   Game game2;
   Game game3;
   Game game4;
   ImmutableGameWrapper gameWrapper1;
   ImmutableGameWrapper gameWrapper2;
   ImmutableGameWrapper gameWrapper3;
   ImmutableGameWrapper gameWrapper4;

   @Before
   public void instantiateRobot() {
      robot = new RandomRobot();

      hand1 = new CardList(13);
      hand1.add(AllCards.C2C);
      hand1.add(AllCards.CQS);
      hand1.add(AllCards.CAH);
      hand1.add(AllCards.CKH);
      hand1.add(AllCards.CTH);
      hand1.add(AllCards.CAD);
      hand1.add(AllCards.CAS);
      hand1.add(AllCards.CAC);

      // hand2 has four diamonds, two hearts and one spade, and no club.
      hand2 = new CardList(13);
      hand2.add(AllCards.C5D);
      hand2.add(AllCards.C7D);
      hand2.add(AllCards.C9D);
      hand2.add(AllCards.CJD);
      hand2.add(AllCards.C4H);
      hand2.add(AllCards.C7H);
      hand2.add(AllCards.C6S);

      game1 = new Game();
      game1.newTrick();
      game2 = new Game();
      game2.newTrick();
      game2.addPlay("First Player", AllCards.C2D);
      game3 = new Game();
      game3.newTrick();
      // hand2 holds no clubs, so against this 4C lead the robot must discard, and the test checks
      // that the discard is not a heart.
      game3.addPlay("First Player", AllCards.C4C);
      game4 = new Game();
      game4.newTrick();
      game4.addPlay("First Player", AllCards.C5S);
      game4.addPlay("Second Player", AllCards.CAS);
      // hand2's only spade is 6S, so following the 5S lead leaves a single card of the led suit.
      game4.addPlay("Third Player", AllCards.C8H);

      gameWrapper1 = new ImmutableGameWrapper(game1);
      gameWrapper2 = new ImmutableGameWrapper(game2);
      gameWrapper3 = new ImmutableGameWrapper(game3);
      gameWrapper4 = new ImmutableGameWrapper(game4);
   }

   @Test
   public void testGetCardsToPass() {
      // Only the count is checked here; no particular card is expected.
      Assert.assertEquals(robot.getCardsToPass(hand1).size(), 3);
   }

   @Test
   public void testGetCardToPlay() {
      // Repeat many times so that the random choices are exercised
      for (int i = 1; i < 1000; i++) {
         // The loop runs 999 times, since i starts at 1. Each call gets its own copy of a hand, so
         // nothing one call does to its hand reaches another call or a later pass.
         CardList hand3 = hand1.clone();
         CardList hand4 = hand2.clone();
         CardList hand5 = hand2.clone();
         CardList hand6 = hand2.clone();
         // Leading a new trick
         Assert.assertEquals(robot.getCardToPlay(gameWrapper1, "Who", "Cares", hand3), AllCards.C2C);

         // Following the led suit
         Assert.assertEquals(robot.getCardToPlay(gameWrapper2, "Who", "Cares", hand4).getSuit(),
               Card.Suit.DIAMONDS);

         // Discarding off-suit without playing a heart
         Assert.assertFalse(
               robot.getCardToPlay(gameWrapper3, "Who", "Cares", hand5).getSuit().ordinal() ==
               Card.Suit.HEARTS.ordinal());

         // Following the led suit
         Assert.assertEquals(robot.getCardToPlay(gameWrapper4, "Who", "Cares", hand6).getSuit(),
               Card.Suit.SPADES);
      }
   }

}
