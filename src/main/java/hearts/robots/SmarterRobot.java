package hearts.robots;

import hearts.model.IImmutableGameState;
import hearts.util.AllCards;
import hearts.util.Card;
import hearts.util.CardList;
import hearts.util.Constants;

import java.util.Iterator;

public class SmarterRobot implements IRobot {

	private static final long serialVersionUID = 1L;
	/**
	 * Cards seen out of play in the current round, kept without duplicates.
	 */
	private CardList fCardPlayed;
	
	public SmarterRobot() {
		fCardPlayed = new CardList(Constants.NUMBER_OF_CARDS);
	}
	
	@Override
	public CardList getCardsToPass(CardList hand) {
		CardList cardsToPass = new CardList(3);
		CardList fHand = hand.clone();
		
		if( fHand.contains( AllCards.CQS ) ) {
			cardsToPass.add( AllCards.CQS );
			fHand.remove( AllCards.CQS );
		}
			
		CardList heartsInHand = fHand.getCardsOf( Card.Suit.HEARTS );
		while( heartsInHand.size() > 0 && cardsToPass.size() < 3 ) {
			cardsToPass.add( heartsInHand.remove( heartsInHand.size() - 1 ) );
		}
		
		while( cardsToPass.size() < 3 ) {
			CardList otherCardsInHand = fHand.getCardsNotOf( Card.Suit.HEARTS );
			Card toPass = otherCardsInHand.remove(0);
			
			for( Card card : otherCardsInHand ) {
				if( card.getSuit().ordinal() >= toPass.getSuit().ordinal() && card.getRank().ordinal() >= toPass.getRank().ordinal() )
					toPass = card;
			}
			cardsToPass.add( toPass );
			fHand.remove( toPass );
		}
			
		return cardsToPass;
	}
	
	@Override
	public Card getCardToPlay(IImmutableGameState pGame, String pPlayer, String pPassedTo, CardList hand) {
		boolean removed = false;
		Card fCard = null;
		int position = pGame.getCurrentTrick().cardsPlayed();
		// a new round: forget the cards of the earlier rounds
		if( pGame.tricksCompleted() == 0 ) {
			fCardPlayed.clear();
		}

		// Holding the two of clubs always plays it, whatever the position.
		if( hand.contains( AllCards.C2C ) ) {
			fCard = AllCards.C2C;
		}
		
		else if( position == 0 ) {
			fCard = firstCardPlayed(pGame, hand.clone(), fCardPlayed );
		}
		
		else {
		
			if( pGame.tricksCompleted() != 0) {
				// Once a trick is done, merge in what getCardsAccumulated gives for pPassedTo.
				addCards(fCardPlayed, pGame.getCardsAccumulated(pPassedTo) );
			}

			Card.Suit suitled = pGame.getSuitLed(); //récupère la suite demandée
			CardList fCardOfSuit = hand.getCardsOf(suitled); //carte ayant la suite demandée
		
		
			if( fCardOfSuit.size() == 0 ) { //si pas de carte demandée, dépose la carte la + haute.
				// Void in the suit led: queen, ace, then king of spades, else the last card in the
				// hand.
				if( hand.contains( AllCards.CQS ) ) {
					fCard = AllCards.CQS;
				} else if ( hand.contains(AllCards.CAS) ) {
					fCard = AllCards.CAS;
				} else if ( hand.contains(AllCards.CKS) ) {
					fCard = AllCards.CKS;
				} else {
					fCard = hand.remove( hand.size() - 1 );
					// This branch already took the card out of hand, so the removal below is
					// skipped.
					removed = true;
				}
			} else {
				if (suitled == Card.Suit.HEARTS ) { //si l'on doit jouer un coeur
					fCard = heartToPlay( hand.clone(),fCardPlayed.getCardsOf(Card.Suit.HEARTS), pGame );
				} else {
					fCard = play( hand.clone(), fCardPlayed.getCardsOf(suitled), pGame, suitled );
				}
			}
		}
		
		if( !removed ) {
			hand.remove(fCard);
		}
		
		if( position != 0 ) {
			// At position 0 the table holds nothing to record yet.
			addCards(fCardPlayed, pGame.getCurrentTrick().getCards() ); 
		} 
		
		if( !fCardPlayed.contains( fCard ) ) {
			fCardPlayed.add( fCard );
		}
	
		return fCard;
	}
	
	
	/**************************************************************************
	**
	** 	Elle sert à connaître la 1ère carte à jouer (au début d'un tour)
	**	L'algo cherche la carte sans risque la plus petite
	**
	**	Les mains de coeurs sont traitées à part car plus difficiles à maitriser
	**	
	*************************************************************************/
	private Card firstCardPlayed(IImmutableGameState pGame, CardList hand, CardList played ) {
		
		Card fCard = null;
		
		if ( hand.getCardsOf(Card.Suit.HEARTS).size() != 0 && pGame.heartsPlayed() ) { //if hearts are broken
			
			//This is for simulation of the perfect player! We count number of haerts higher than his to say if he can get it.
			
			Iterator<Card> itr = hand.getCardsOf(Card.Suit.HEARTS).iterator();
			while( itr.hasNext() ) {
				Card curr = itr.next();
				int inRound = greaterCards( played.getCardsOf(Card.Suit.HEARTS), curr );
				int inHand = greaterCards( hand.getCardsOf(Card.Suit.HEARTS), curr );
				// Higher hearts neither seen played nor held, e.g. ordinal 8 with one higher
				// played and one held gives 4 - 2 = 2; the last positive one is kept.
				int info = higherCards( curr ) - ( inRound + inHand );
				
				if( info > 0  ) 
					fCard = curr;
			}

		} else { //hearts not broken or none in hand
			
			//This is for simulation of the perfect player! We count number of card higher than the one he has of suit, and not in other players hand

			Iterator<Card> itr = hand.getCardsNotOf(Card.Suit.HEARTS).iterator();
			while( itr.hasNext() ) {
				Card curr = itr.next();
				int inRound = greaterCards( played.getCardsOf(curr.getSuit()), curr );
				int inHand = greaterCards( hand.getCardsOf(curr.getSuit()), curr );
				int info = higherCards( curr ) - ( inRound + inHand );
				
				if( info > 0 ) {
					if( curr.getSuit() != Card.Suit.SPADES ) {
						fCard = curr;
					}
					else {
						// Spades are led only below the queen.
						if( curr.compareTo(AllCards.CQS) < 0 ) 
							fCard = curr;
					}
				}
			}
		}
		
		// Nothing qualified, so lead the first card; it leaves the clone here and the caller
		// removes it from hand.
		if( fCard == null )
			fCard = hand.remove(0);
		
		return fCard;		
	}
	
		
	/*********************************************************************
	nbre de cartes supérieures à card présentes dans cards
	*********************************************************************/
	private int greaterCards(CardList cards, Card card) {
		
		int nbCards = 0;

		Iterator<Card> itr = cards.iterator();
		while( itr.hasNext() ) { //parcourt cards
			Card curr = itr.next();
			// Compares rank only, so callers pass lists of a single suit.
			if( curr.getRank().ordinal() > card.getRank().ordinal() ) {
				nbCards++;
			}
		}
		return nbCards;
	}
	
	
	
	/**
	 * Chooses a heart when hearts are led; played holds hearts already seen out of play.
	 */
	private Card heartToPlay(CardList hand, CardList played, IImmutableGameState pGame ) {
		
		Card fCard = null;
		boolean used = false;
		int info2 = 0;
		
		Iterator<Card> itr = hand.getCardsOf(Card.Suit.HEARTS).iterator();
		while( itr.hasNext() ) {
			Card curr = itr.next();
			int inRounds = greaterCards( played, curr );
			int inHand = greaterCards( hand.getCardsOf(Card.Suit.HEARTS), curr );
			int info = higherCards( curr ) - ( inRounds + inHand );

			// A higher heart on the trick lets curr go under it; used then blocks the info rule,
			// but later cards under it still replace fCard.
			if( containHigher( pGame.getCurrentTrick().getCards().getCardsOf(Card.Suit.HEARTS), curr ) ) {
				fCard = curr;
				used = true;
			} else {
				// Otherwise the card with the largest positive info wins; zero or negative never
				// does.
				if( info > info2 && !used ) {
					fCard = curr;
					info2 = info;
				}
			}
		}
		
		if( fCard == null ) { //no interesting card
			// With three tricks completed the last heart is played, otherwise the first.
			if( pGame.tricksCompleted() == 3 ) {
				fCard = hand.getCardsOf( Card.Suit.HEARTS ).remove(hand.getCardsOf( Card.Suit.HEARTS ).size()-1);
			}
			else {
				fCard = hand.getCardsOf( Card.Suit.HEARTS ).remove(0);
			}
		}
		
		return fCard;
	
	}
	
	
	/**
	 * Same choice as heartToPlay for another suit, plus a rule for the fourth card of a trick with
	 * no points.
	 */
	private Card play(CardList hand, CardList played, IImmutableGameState pGame, Card.Suit suit ) {
		Card fCard = null;
		
		int position = pGame.getCurrentTrick().cardsPlayed();
		CardList onTable = pGame.getCurrentTrick().getCards();
		
		//le joueur est le dernier à jouer et il n'y a ni coeur ni la dame de pique dans le tour
		if( position == 3 && !onTable.contains(AllCards.CQS) && ((onTable.getCardsOf(Card.Suit.HEARTS)).size()) == 0 ) {
			CardList lst = hand.getCardsOf(suit);
			
			//la main du joueur contient la dame de pique qui ne sera pas prise
			if( lst.contains( AllCards.CQS ) ) {
				
				// If the queen is the only card of the suit, nothing is picked and the fallback
				// below plays her.
				Iterator<Card> itr = lst.iterator();
				while( itr.hasNext() ) {
					Card curr = itr.next();
					if( curr.compareTo(AllCards.CQS) != 0 ) {
						fCard = curr;
					}
				}
			} else {//sinon il dépose sa plus grande carte
				fCard = lst.remove(lst.size()-1);
			}
		// le joueur n'est pas le dernier ou il faut mieux garder la dame de pique ou bien des coeurs
		} else {
			
			int info2 = 0;
			boolean used = false;
			
			Iterator<Card> itr = hand.getCardsOf(suit).iterator();
			while( itr.hasNext() ) {
				Card curr = itr.next();
				int inRounds = greaterCards( played, curr );
				int inHand = greaterCards( hand.getCardsOf( suit ), curr );
				int info = higherCards( curr ) - ( inRounds + inHand );
	
				if( containHigher( pGame.getCurrentTrick().getCards().getCardsOf( suit ), curr ) ) {
					fCard = curr;
					used = true;
				} else {
					if( info > info2 && !used ) {
						fCard = curr;
						info2 = info;
					}
				}
			}
		}
		
		if( fCard == null ) {//no interesting card
			// With three tricks completed the last card of the suit is played, otherwise the
			// first.
			if( fCard == null && pGame.tricksCompleted() != 3 ) {
				fCard = hand.getCardsOf( suit ).remove(0);
			} else {
				fCard = hand.getCardsOf( suit ).remove( hand.getCardsOf(suit).size()-1 );
			}
		}
	
		return fCard;
	}
	
	private boolean containHigher(CardList cards,Card card ) {
		boolean contain = false;
		Iterator<Card> itr = cards.iterator();
		while( itr.hasNext() ) {
			Card curr = itr.next();
			// True when any card in cards compares above card.
			if( card.compareTo( curr ) < 0 ) {
				contain = true;
			}
		}
		return contain;
	}
	
	/*********************************************************************
	rank(card)
	nombre de cartes qui se situent au dessus de la carte card.
	*********************************************************************/
	private int higherCards(Card card ) {
		// Ordinal 12 gives 0 higher cards; ordinal 0 gives 12.
		return 12 - card.getRank().ordinal();
	}
	 
	/************************************************************************
	Add to the booked list the know cards
	************************************************************************/
	private void addCards( CardList cards, CardList win ) {//fCardPlayed, win
		// Skipping known cards keeps repeated merges of the same trick from counting a card twice.
		Iterator<Card> itr = win.iterator();
		while( itr.hasNext() ) {
			Card curr = itr.next();
			if( !cards.contains( curr ) ) {//pas nécess de mettre les valeurs déjà comptées
				cards.add( curr );
			}
		}
	}

}
