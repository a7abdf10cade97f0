/*
 * Unit tests for SmartRobot built with different constructor arguments. They check its passes, its
 * first-trick plays, what it plays last to a trick that AS already leads, and how it leads later
 * tricks. The fixtures match the PredictableRobot tests, except that game2 opens with 2C, not 2D.
 * Two further tests build whole games with a helper that completes a first clubs trick. In those
 * tests the robot leads the second trick or carries on into a new game after seeing the one
 * before.
 */
package hearts.robots;

import hearts.game.TestGameEngine;
import hearts.model.Game;
import hearts.model.ImmutableGameWrapper;
import hearts.util.AllCards;
import hearts.util.Card;
import hearts.util.CardList;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TestSmartRobot {

   SmartRobot robot;
   SmartRobot robot2;
   SmartRobot robot3;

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
      // Three robots are built from arguments 0, 5 and 9. The assertions below are spread across
      // them and expect the same answers whichever robot is asked.
      robot = new SmartRobot(0);
      robot2 = new SmartRobot(5);
      robot3 = new SmartRobot(9);


      hand1 = new CardList(13);
      hand1.add(AllCards.C2C);
      hand1.add(AllCards.CQS);
      hand1.add(AllCards.CAH);
      hand1.add(AllCards.CKH);
      hand1.add(AllCards.CTH);
      hand1.add(AllCards.CAD);
      hand1.add(AllCards.CAS);
      hand1.add(AllCards.CAC);

      hand2 = new CardList(13);
      hand2.add(AllCards.C5D);
      hand2.add(AllCards.C7D);
      hand2.add(AllCards.C4C);
      hand2.add(AllCards.CTC);
      hand2.add(AllCards.C9D);
      hand2.add(AllCards.CJD);
      hand2.add(AllCards.C4H);
      hand2.add(AllCards.C7H);
      hand2.add(AllCards.C6S);
      hand2.add(AllCards.CQS);
      hand2.add(AllCards.CKS);

      game1 = new Game();
      game1.newTrick();
      game2 = new Game();
      game2.newTrick();
      // game2 opens the first trick with 2C, so hand2 has to follow in clubs.
      game2.addPlay("First Player", AllCards.C2C);
      game3 = new Game();
      game3.newTrick();
      game3.addPlay("First Player", AllCards.C4D);
      game3.addPlay("Second Player", AllCards.C8D);
      game4 = new Game();
      game4.newTrick();
      game4.addPlay("First Player", AllCards.C5S);
      game4.addPlay("Second Player", AllCards.CAS);
      game4.addPlay("Third Player", AllCards.C7S);

      gameWrapper1 = new ImmutableGameWrapper(game1);
      gameWrapper2 = new ImmutableGameWrapper(game2);
      gameWrapper3 = new ImmutableGameWrapper(game3);
      gameWrapper4 = new ImmutableGameWrapper(game4);
   }

   @Test
   public void testGetCardsToPass() {
      // These are the same pass expectations checked against PredictableRobot, with each assertion
      // handed to one of the three robots.
      Assert.assertFalse(robot.getCardsToPass(hand1).contains(AllCards.C2C));
      Assert.assertTrue(robot2.getCardsToPass(hand1).contains(AllCards.CQS));
      Assert.assertTrue(robot3.getCardsToPass(hand1).contains(AllCards.CAH));
      Assert.assertTrue(robot.getCardsToPass(hand1).contains(AllCards.CKH));

      Assert.assertFalse(robot2.getCardsToPass(hand1).contains(AllCards.CTH));
      Assert.assertFalse(robot3.getCardsToPass(hand1).contains(AllCards.CAD));
      Assert.assertFalse(robot.getCardsToPass(hand1).contains(AllCards.CAS));
      Assert.assertFalse(robot.getCardsToPass(hand1).contains(AllCards.CAC));

      Assert.assertFalse(robot.getCardsToPass(hand2).contains(AllCards.C5D));
      Assert.assertFalse(robot2.getCardsToPass(hand2).contains(AllCards.C7D));
      Assert.assertFalse(robot.getCardsToPass(hand2).contains(AllCards.C4C));
      Assert.assertFalse(robot3.getCardsToPass(hand2).contains(AllCards.CTC));
      Assert.assertFalse(robot2.getCardsToPass(hand2).contains(AllCards.C9D));
      Assert.assertFalse(robot.getCardsToPass(hand2).contains(AllCards.CJD));

      Assert.assertTrue(robot2.getCardsToPass(hand2).contains(AllCards.C4H));
      Assert.assertTrue(robot3.getCardsToPass(hand2).contains(AllCards.C7H));
      Assert.assertFalse(robot.getCardsToPass(hand2).contains(AllCards.C6S));
      Assert.assertTrue(robot2.getCardsToPass(hand2).contains(AllCards.CQS));
      Assert.assertFalse(robot.getCardsToPass(hand2).contains(AllCards.CKS));
   
      hand1.remove(AllCards.CAH);
      Assert.assertFalse(robot.getCardsToPass(hand1).contains(AllCards.C2C));
      Assert.assertTrue(robot.getCardsToPass(hand1).contains(AllCards.CQS));
      Assert.assertFalse(robot2.getCardsToPass(hand1).contains(AllCards.CAH));
      Assert.assertTrue(robot.getCardsToPass(hand1).contains(AllCards.CKH));
      Assert.assertTrue(robot.getCardsToPass(hand1).contains(AllCards.CTH));
      Assert.assertFalse(robot3.getCardsToPass(hand1).contains(AllCards.CAD));
      Assert.assertFalse(robot.getCardsToPass(hand1).contains(AllCards.CAS));
      Assert.assertFalse(robot2.getCardsToPass(hand1).contains(AllCards.CAC));
   
      hand1.remove(AllCards.CQS);
      hand1.remove(AllCards.CKH);
      Assert.assertFalse(robot.getCardsToPass(hand1).contains(AllCards.C2C));
      Assert.assertFalse(robot.getCardsToPass(hand1).contains(AllCards.CQS));
      Assert.assertFalse(robot.getCardsToPass(hand1).contains(AllCards.CAH));
      Assert.assertFalse(robot.getCardsToPass(hand1).contains(AllCards.CKH));
      Assert.assertTrue(robot.getCardsToPass(hand1).contains(AllCards.CTH));
      Assert.assertTrue(robot.getCardsToPass(hand1).contains(AllCards.CAD));
      Assert.assertTrue(robot.getCardsToPass(hand1).contains(AllCards.CAS));
      Assert.assertFalse(robot.getCardsToPass(hand1).contains(AllCards.CAC));
   
      hand1.add(AllCards.CKS);
      hand1.add(AllCards.CKC);
      hand1.remove(AllCards.CAD);
      hand1.remove(AllCards.CAS);
      Assert.assertFalse(robot.getCardsToPass(hand1).contains(AllCards.C2C));
      Assert.assertFalse(robot.getCardsToPass(hand1).contains(AllCards.CQS));
      Assert.assertFalse(robot.getCardsToPass(hand1).contains(AllCards.CAH));
      Assert.assertFalse(robot.getCardsToPass(hand1).contains(AllCards.CKH));
      Assert.assertTrue(robot.getCardsToPass(hand1).contains(AllCards.CTH));
      Assert.assertFalse(robot.getCardsToPass(hand1).contains(AllCards.CKC));
      Assert.assertTrue(robot.getCardsToPass(hand1).contains(AllCards.CKS));
      Assert.assertTrue(robot.getCardsToPass(hand1).contains(AllCards.CAC));
   }

   @Test
   public void testGetCardToPlay() {
      // Leading and following the first clubs trick
      Assert.assertEquals(robot.getCardToPlay(gameWrapper1, "Who", "Cares", hand1.clone()), AllCards.C2C);
      // Only the last robot in each group gets the hand itself; the first two get clones, so their
      // calls cannot change what the next robot sees.
      Assert.assertEquals(robot2.getCardToPlay(gameWrapper1, "Who", "Cares", hand1.clone()), AllCards.C2C);
      Assert.assertEquals(robot3.getCardToPlay(gameWrapper1, "Who", "Cares", hand1), AllCards.C2C);
      // hand2 follows the 2C lead with 4C, the lower of its clubs 4C and TC.
      Assert.assertEquals(robot.getCardToPlay(gameWrapper2, "Who", "Cares", hand2.clone()), AllCards.C4C);
      Assert.assertEquals(robot2.getCardToPlay(gameWrapper2, "Who", "Cares", hand2.clone()), AllCards.C4C);
      Assert.assertEquals(robot3.getCardToPlay(gameWrapper2, "Who", "Cares", hand2), AllCards.C4C);

      // Testing undump
      Assert.assertEquals(robot3.getCardToPlay(gameWrapper4, "Who", "Cares", hand2.clone()), AllCards.CKS);
      // Against 5S, AS and 7S, each robot is expected to play KS, where PredictableRobot plays QS
      // in the same spot. robot3 was handed hand2 itself above, so these copies start from
      // whatever that call left in it.
      Assert.assertEquals(robot2.getCardToPlay(gameWrapper4, "Who", "Cares", hand2.clone()), AllCards.CKS);
      Assert.assertEquals(robot.getCardToPlay(gameWrapper4, "Who", "Cares", hand2), AllCards.CKS);
   }

   @Test
   public void testLeadKeepsTheAceBack() {
      // leading a later trick, the robots of levels 3 to 5 keep back an ace, which no card can beat
      Game round = afterFirstTrick(AllCards.C5C);
      // Arguments 1, 2 and 3 each get a hand of 5D and AD, built anew on each pass, and all are
      // expected to lead 5D.
      for (int level = 1; level <= 3; level++) {
         CardList hand = TestGameEngine.cards(AllCards.C5D, AllCards.CAD);
         Assert.assertEquals(AllCards.C5D, new SmartRobot(level).getCardToPlay(round.getImmutableState(), "P", "X", hand));
      }
   }

   @Test
   public void testSmartestForgetsTheRoundBefore() {
      // a level 5 robot counts the cards played in this round only
      SmartRobot smartest = new SmartRobot(3);
      // In this first game Y discards AD on the clubs trick, and W then leads 6C into the second
      // trick.
      Game round = afterFirstTrick(AllCards.CAD);
      round.addPlay("W", AllCards.C6C);
      // The result of this call is not checked. It only lets the robot see a game in which AD has
      // already been played.
      smartest.getCardToPlay(round.getImmutableState(), "P", "X", TestGameEngine.cards(AllCards.C9C));

      // the next round: the ace of diamonds is out again, so the king may lead
      Game next = new Game();
      // A fresh Game stands for the next round. The same robot object is reused, so anything it
      // kept from the first call could affect the plays below.
      next.newTrick();
      next.addPlay("X", AllCards.C2C);
      CardList hand = TestGameEngine.cards(AllCards.C9C, AllCards.C5D, AllCards.CKD);
      // The robot's play here is not asserted, but 9C is the only club in its hand. It tops 2C, 4C
      // and 3C, which gives P the lead in the trick opened next.
      next.addPlay("P", smartest.getCardToPlay(next.getImmutableState(), "P", "X", hand));
      next.addPlay("Y", AllCards.C4C);
      next.addPlay("Z", AllCards.C3C);
      next.newTrick();
      // The same hand object goes into both calls in this game, so any change the first call made
      // to it carries over. The expected lead is KD rather than 5D.
      Assert.assertEquals(AllCards.CKD, smartest.getCardToPlay(next.getImmutableState(), "P", "X", hand));
   }

   /** A round whose first trick, 2C pCard 3C 4C, is complete and whose second trick has begun */
   private Game afterFirstTrick(Card pCard) {
      Game round = new Game();
      round.newTrick();
      // Under the usual rule that the highest card of the led suit wins, a 5C from Y takes the
      // trick. With AD, an off-suit discard, 4C is the highest club, so W takes it.
      round.addPlay("X", AllCards.C2C);
      round.addPlay("Y", pCard);
      round.addPlay("Z", AllCards.C3C);
      round.addPlay("W", AllCards.C4C);
      // newTrick leaves the second trick open and empty, so the robot asked next is leading it.
      round.newTrick();
      return round;
   }

}
