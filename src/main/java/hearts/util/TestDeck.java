package hearts.util;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TestDeck {

    public Deck deck;

    @Before
    public void setup(){
        // A fresh deck holds 52 cards.
        deck = new Deck();
    }
    @Test
    public void testSize() {
        Assert.assertTrue(deck.size() == 52);
        deck.draw();
            Assert.assertTrue(deck.size() == 51);
        deck.draw();
            Assert.assertTrue(deck.size() == 50);
        // Shuffling restores all drawn cards, so the size is back to 52.
        deck.shuffle();
        Assert.assertTrue(deck.size() == 52);
    }

    @Test
    public void testShuffle() {
        Assert.assertTrue(deck.size() == 52);
        deck.shuffle();
        Assert.assertTrue(deck.size() == 52);
        deck.draw();
        deck.shuffle();
        Assert.assertTrue(deck.size() == 52);

        // draw all the cards from shuffled deck
        // every card's value and suit are unique to each card
        // so every card drawn from the shuffled deck must be in the full set of cards
        deck = new Deck();
        deck.shuffle();
        CardList fullSet = new CardList(52);
        Deck fullDeck = new Deck();
        for (int i = 0; i < 52; i++) {
            // fullSet throws on a duplicate add, so this also checks that an unshuffled deck
            // yields 52 distinct cards.
            fullSet.add(fullDeck.draw());
        }
        for (int i = 0; i < 52; i++){
            Assert.assertTrue(fullSet.contains(deck.draw()));
        }
    }

    @Test (expected = EmptyDeckException.class)
    public void testDraw() {
        Assert.assertTrue(deck.size() == 52);
        deck.draw();
            Assert.assertTrue(deck.size() == 51);
        // x tracks the expected size after each draw, down to 0.
        int x = 51;
        while( x != 0 ){
            deck.draw();
            x -= 1;
                Assert.assertTrue(deck.size() == x );
        }
        // Drawing from an empty deck must throw EmptyDeckException.
        deck.draw();
    }


}
