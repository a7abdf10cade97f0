/*
 * JUnit tests for CardList, a card collection with a fixed capacity. The tests expect it to keep
 * cards sorted by suit (clubs, diamonds, spades, hearts) and then by rank. They also expect a
 * CardListException for duplicates, for adds past capacity and for removing a missing card. Before
 * each test, setup fills the shared deck field with 12 cards. Some tests then replace deck with
 * their own list, and others use it as built.
 */
package hearts.util;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TestCardList {
    public CardList deck;

    @Before
    public void setup() {
        // Capacity 15 with 12 cards added leaves room for exactly three more, which TestSize uses
        // to reach the limit. Sorted contents: clubs 2,3,5,A; diamonds Q,K,A; spades K,A; hearts
        // 2,4,A.
        deck = new CardList(15);
        deck.add(AllCards.C2C);
        deck.add(AllCards.C2H);
        deck.add(AllCards.C3C);
        deck.add(AllCards.C4H);
        deck.add(AllCards.C5C);
        deck.add(AllCards.CAC);
        deck.add(AllCards.CAH);
        deck.add(AllCards.CAS);
        deck.add(AllCards.CKS);
        deck.add(AllCards.CQD);
        deck.add(AllCards.CKD);
        deck.add(AllCards.CAD);
    }

    @Test
    public void TestSize() {
        Assert.assertTrue(deck.size() == 12);
        deck.add(AllCards.CTC);
        Assert.assertTrue(deck.size() == 13);
            // CTC is already present after the previous add, so adding it again must throw, and
            // the size must stay 13.
            try {
                deck.add(AllCards.CTC);
                Assert.fail();
            }catch (CardListException e) {}
        Assert.assertTrue(deck.size() == 13);
        deck.add(AllCards.CQS);
        Assert.assertTrue(deck.size() == 14);
        deck.add(AllCards.CJC);
        Assert.assertTrue(deck.size() == 15);
            // At 15 of 15 cards, the duplicate CQS and the new card CQH must both be rejected.
            try {
                deck.add(AllCards.CQS);
                Assert.fail();
            }catch (CardListException e) {}
            try {
                deck.add(AllCards.CQH);
                Assert.fail();
            }catch (CardListException e) {}
        Assert.assertTrue(deck.size() == 15);
        deck.remove(AllCards.CKD);
        Assert.assertTrue(deck.size() == 14);

        deck = new CardList(2);
        Assert.assertTrue(deck.size() == 0);

        // A negative capacity still yields an empty list, and any add into it must throw.
        deck = new CardList(-2);
        Assert.assertTrue(deck.size() == 0);
            try {
                deck.add(AllCards.CAD);
                Assert.fail();
            }catch(CardListException e) {}

    }

    @Test
    public void TestAdd() {
        // test for ascending order
        deck = new CardList(10);
        // Cards go in out of rank order, so remove(0) returning 2, 3, 5, J of clubs shows that add
        // inserts in sorted position.
        deck.add(AllCards.C2C);
        deck.add(AllCards.CJC);
        deck.add(AllCards.C3C);
        deck.add(AllCards.C5C);
        Assert.assertEquals(deck.remove(0), AllCards.C2C);
        Assert.assertEquals(deck.remove(0), AllCards.C3C);
        Assert.assertEquals(deck.remove(0), AllCards.C5C);
        Assert.assertEquals(deck.remove(0), AllCards.CJC);

        deck = new CardList(10);
        // Each pair fixes the suit order regardless of rank. CQS comes out before CAH, CQD before
        // CQS and CAC before CQD, giving clubs, diamonds, spades, hearts.
        deck.add(AllCards.CAH);
        Assert.assertTrue(deck.remove(0).equals(AllCards.CAH));
        deck.add(AllCards.CAH);
        deck.add(AllCards.CQS);
        Assert.assertTrue(deck.remove(0).equals(AllCards.CQS));
        deck.add(AllCards.CQS);
        deck.add(AllCards.CQD);
        Assert.assertTrue(deck.remove(0).equals(AllCards.CQD));
        deck.add(AllCards.CQD);
        deck.add(AllCards.CAC);
        Assert.assertTrue(deck.remove(0).equals(AllCards.CAC));
        deck.add(AllCards.CAC);
        deck.add(AllCards.CKH);
        // With CKH added next to CAH, the last card must be a heart, the last suit in the order.
        Assert.assertTrue(deck.remove(deck.size() - 1).getSuit().equals(AllCards.CAH.getSuit()));




        //add when deckList is full
        deck = new CardList(0);
        // Capacity 0 means the very first add overflows.
        boolean b = false;
        try {
            deck.add(AllCards.CKH);
        } catch (CardListException c) {
            b = true;
        }
        Assert.assertTrue(b);

    }

    @Test
    public void TestAddAll() {
        CardList main = new CardList(4);
        main.add(AllCards.CAD);
        main.add(AllCards.CAS);
        CardList mainBackup = main.clone();
        CardList dummy = new CardList(4);
        dummy.add(AllCards.CAH);
        dummy.add(AllCards.CAC);
        dummy.add(AllCards.C4H);
        CardList dummyBackup = dummy.clone();

        CardList dummy1 = new CardList(4);
        dummy1.clear();

        boolean overflow = false;
        boolean empty = false;
        boolean copy = false;
        boolean modified = false;
        // dummy holds 3 of its 4 slots, and main adds 2 more, giving 5, so addAll must throw.
        try{
            dummy.addAll(main);
        }catch (CardListException c){
            overflow = true;
        }
        // The same call is repeated and must throw again.
        try{
            dummy.addAll(main);
        }catch (CardListException c){
            empty = true;
        }
        // Adding a list to itself makes every incoming card a duplicate, so it must throw.
        try {
            main.addAll(main);
        }catch (CardListException c){
            copy = true;
        }
        try {
            dummy.addAll(main);
        }catch (CardListException c){
            // The flag becomes true only if addAll throws and neither list equals its clone.
            // Without an exception it stays false.
            modified = main.equals(mainBackup) || dummy.equals(dummyBackup) ? false : true;
        }
        Assert.assertTrue(overflow);
        Assert.assertTrue(empty);
        Assert.assertTrue(copy);
        Assert.assertTrue(modified);
    }

    @Test
    public void TestRemoveCard() {
        CardList emptyList = new CardList(4);
        CardList dummy = new CardList(4);
        dummy.add(AllCards.CAH);
        dummy.add(AllCards.CAC);
        dummy.add(AllCards.C4H);
        int dummyBefore = 0;
        // Counting by iteration lets the count taken before the removal be compared with the count
        // inside the catch block.
        for(Card card : dummy)
            dummyBefore++;


        //remove a card from empty deck
        boolean emptyCase = false;
        boolean sizeChange = false;
        try {
            emptyList.remove(AllCards.CQS);
        }catch (CardListException c){
            emptyCase = true;
        }

        try {
            // CAH is in dummy, so sizeChange can only become true if this removal throws and the
            // card count changed.
            dummy.remove(AllCards.CAH);
        }catch(CardListException c){
            int n = 0;
            for(Card card : dummy)
                n++;
            if(dummyBefore != n) sizeChange = true;
        }

        Assert.assertTrue(emptyCase);
        Assert.assertFalse(sizeChange);

    }

    @Test
    public void TestRemoveInt() {
        // Trace on the sorted setup list. Index 10 after removing C2C is CAH. After C3C is
        // removed, index 5 is CKS, and then C5C and CAC lead.
        Assert.assertTrue(deck.remove(0).equals(AllCards.C2C));
        Assert.assertTrue(deck.remove(10).equals(AllCards.CAH));
        Assert.assertTrue(deck.remove(0).equals(AllCards.C3C));
        Assert.assertTrue(deck.remove(5).equals(AllCards.CKS));
        Assert.assertTrue(deck.remove(0).equals(AllCards.C5C));
        Assert.assertTrue(deck.remove(0).equals(AllCards.CAC));
        // The remaining cards CQD, CKD, CAD and CAS come off in order, and none of them is C4H.
        Assert.assertFalse(deck.remove(0).equals(AllCards.C4H));
        Assert.assertFalse(deck.remove(0).equals(AllCards.C4H));
        Assert.assertFalse(deck.remove(0).equals(AllCards.C4H));
        Assert.assertFalse(deck.remove(0).equals(AllCards.C4H));
    }

    @Test
    public void TestToString() {
        deck = new CardList(10);
        deck.add(AllCards.C2C);
        deck.add(AllCards.C3C);
        // toString joins each card's compact string with single spaces, in sorted order.
        Assert.assertTrue(deck.toString().equals(AllCards.C2C.toCompactString() + " " + AllCards.C3C.toCompactString()));
        deck.add(AllCards.CAH);
        Assert.assertTrue(deck.toString().equals(AllCards.C2C.toCompactString() + " " + AllCards.C3C.toCompactString()  + " " + AllCards.CAH.toCompactString()));
        deck.add(AllCards.C4H);
        Assert.assertFalse(deck.toString().equals(AllCards.C2C.toCompactString() + AllCards.C3C.toCompactString() + AllCards.CAH.toCompactString()));
        // C4H is inserted before CAH because both are hearts and 4 ranks below ace.
        Assert.assertTrue(deck.toString().equals(AllCards.C2C.toCompactString() + " " + AllCards.C3C.toCompactString() + " " + AllCards.C4H.toCompactString() + " " + AllCards.CAH.toCompactString()));
        deck.add(AllCards.CQD);
        // After CQD is added, the string also holds C4H and CQD, so the three-card form must no
        // longer match.
        Assert.assertFalse(deck.toString().equals(AllCards.C2C.toCompactString() + " " + AllCards.C3C.toCompactString() + " " + AllCards.CAH.toCompactString()));
    }

    @Test
    public void TestContains() {
        Assert.assertTrue(deck.contains(AllCards.C2C));
        Assert.assertTrue(deck.contains(AllCards.C2H));
        Assert.assertTrue(deck.contains(AllCards.C3C));
        Assert.assertTrue(deck.contains(AllCards.C4H));
        Assert.assertTrue(deck.contains(AllCards.C5C));
        Assert.assertTrue(deck.contains(AllCards.CAC));
        Assert.assertTrue(deck.contains(AllCards.CAH));
        Assert.assertTrue(deck.contains(AllCards.CAS));
        Assert.assertTrue(deck.contains(AllCards.CKS));
        Assert.assertTrue(deck.contains(AllCards.CAS));
        Assert.assertTrue(deck.contains(AllCards.CQD));
        Assert.assertTrue(deck.contains(AllCards.CKD));
        Assert.assertFalse(deck.contains(AllCards.CTC));
        Assert.assertFalse(deck.contains(AllCards.CQS));
    }

    @Test
    public void TestClone() {
        // Equal strings show that the clone holds the same cards in the same order.
        Assert.assertTrue(deck.toString().equals(deck.clone().toString()));
    }

    @Test
    public void TestGetCardsOf() {
        // The clubs subset must exclude cards of other suits, including CKH, which is not in the
        // list at all.
        Assert.assertFalse(deck.getCardsOf(AllCards.CAC.getSuit()).contains(AllCards.CAH));
        Assert.assertFalse(deck.getCardsOf(AllCards.CAC.getSuit()).contains(AllCards.CKH));
        Assert.assertFalse(deck.getCardsOf(AllCards.CAC.getSuit()).contains(AllCards.CKD));
        Assert.assertFalse(deck.getCardsOf(AllCards.CAC.getSuit()).contains(AllCards.CKS));
        Assert.assertTrue(deck.getCardsOf(AllCards.CKD.getSuit()).contains(AllCards.CKD));

    }

    @Test
    public void TestGetCardsNotOf() {
        deck = new CardList(10);
        deck.add(AllCards.C2H);
        deck.add(AllCards.C3C);
        deck.add(AllCards.CQS);
        deck.add(AllCards.CKD);
        // Filtering out a suit removes that suit's cards and keeps the others, as the CKD check
        // shows.
        Assert.assertFalse(deck.getCardsNotOf(AllCards.C2H.getSuit()).contains(AllCards.C2H));
        Assert.assertFalse(deck.getCardsNotOf(AllCards.CKD.getSuit()).contains(AllCards.CKD));
        Assert.assertTrue(deck.getCardsNotOf(AllCards.C2H.getSuit()).contains(AllCards.CKD));
    }

    @Test
    public void TestClear() {
        deck.clear();
        Assert.assertTrue(deck.size() == 0);
    }

}
