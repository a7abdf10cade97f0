package hearts.util;

import org.junit.Assert;
import org.junit.Test;

public class TestCard {

	@Test
	public void testEquals() {
		// the Deck and saved games make new Card objects: they equal the constants
		Assert.assertEquals(new Card(Card.Rank.QUEEN, Card.Suit.SPADES), AllCards.CQS);
		Assert.assertEquals(new Card(Card.Rank.QUEEN, Card.Suit.SPADES).hashCode(), AllCards.CQS.hashCode());
		Assert.assertFalse(AllCards.CQS.equals(AllCards.CQH));
		Assert.assertFalse(AllCards.CQS.equals(AllCards.CKS));
	}

	@Test
	public void testGetPoints() {
		Assert.assertEquals(1, AllCards.C2H.getPoints());
		Assert.assertEquals(13, AllCards.CQS.getPoints());
		Assert.assertEquals(0, AllCards.CKS.getPoints());
		Assert.assertEquals(0, AllCards.CQD.getPoints());
		int total = 0;
		Deck deck = new Deck();
		while (deck.size() > 0) {
			total += deck.draw().getPoints();
		}
		// shooting the moon rests on the 26 points of a deck
		Assert.assertEquals(26, total);
	}

	@Test
	public void testCompareTo() {
		// by suit, then rank
		Assert.assertTrue(AllCards.C2C.compareTo(AllCards.CAC) < 0);
		Assert.assertTrue(AllCards.CAC.compareTo(AllCards.C2D) < 0);
		Assert.assertTrue(AllCards.CKS.compareTo(AllCards.CQS) > 0);
		Assert.assertEquals(0, AllCards.CQS.compareTo(new Card(Card.Rank.QUEEN, Card.Suit.SPADES)));
	}

	@Test
	public void testToCompactString() {
		Assert.assertEquals("TH", AllCards.CTH.toCompactString());
		Assert.assertEquals("2C", AllCards.C2C.toCompactString());
	}
}
