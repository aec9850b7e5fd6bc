/*
 * Holds one card read result: the UID bytes, a data byte array and a decoded card-number string,
 * stored as given without copies or checks.
 */
package com.telvovex.cardreading;

public class CardData {
	private byte[] _uid;
	private byte[] _cardData;
	private String _cardNumber;
	
	public byte[] getCardData()
	{
		return _cardData;
	}
	
	public void setCardData(byte[] cardData)
	{
		this._cardData = cardData;
	}
	
	
	public String getCardNumber()
	{
		return this._cardNumber;
	}
	
	public void setCardNumber(String cardNumber)
	{
		this._cardNumber = cardNumber;
	}
	
	public byte[] getUid() {
		return _uid;
	}

	public void setUid(byte[] uid) {
		this._uid = uid;
	}
}
