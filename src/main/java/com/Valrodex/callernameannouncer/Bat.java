/*
 * Carries a row id and one text value with getters and setters; the single-string constructor
 * leaves the id at 0, which addBat and addBatlevelstatus ignore because SQLite assigns ids.
 */
package com.Valrodex.callernameannouncer;

public class Bat {
	
	 int _id;
	  String _level;
	  
	  // Empty constructor
	  public Bat(){
	 
	  }
	  // constructor
	  public Bat(int id, String name ){
	  this._id = id;
	  this. _level = name;
	  }
	  public Bat(String name){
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
	  
	  // getting level
	  public String getBATTERYlevel(){
	  return this._level;
	  }
	  
	  // setting level
	  public void setBATTERYlevel(String name){
	  this._level = name;
	  }
}
