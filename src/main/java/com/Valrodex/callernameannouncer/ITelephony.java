package com.Valrodex.callernameannouncer;

/**
 * Package-private call-control contract, so only types in this package can reference it.
 */
interface ITelephony {
	
	public boolean endCall();  //Ends the current call
	public void answerRingingCall();   //Answers the ringing call
	public void dial(String number);   //Dials the given number
}
