package com.Valrodex.callernameannouncer;

/**
 * Holder for a callcount row. The getters named BATTERYlevel carry the numbers column as text, and
 * BATID carries the row id.
 */
public class CallCount {
	
	 int _id;
	  String _level;
	  
	  // Empty constructor
	  public CallCount(){
	 
	  }
	  // constructor
	  public CallCount(int id, String name ){
	  this._id = id;
	  this. _level = name;
	  }
	  public CallCount(String name){
	  this. _level = name;
	  }
	  // getting ID
	  public int getBATID(){
	  return this._id;
	  }
	  
	  // setting id
	  public void setBATID(int id){
	  this._id = id;
	  }
	  
	  // getting value
	  public String getBATTERYlevel(){
	  return this._level;
	  }
	  
	  // setting value
	  public void setBATTERYlevel(String name){
	  this._level = name;
	  }
}
