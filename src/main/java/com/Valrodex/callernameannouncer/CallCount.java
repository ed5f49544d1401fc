package com.Valrodex.callernameannouncer;

/**
 * Holder for a callcount row: the row id and the numbers column as text.
 */
public class CallCount {
	
	 int _id;
	  String _count;
	  
	  // Empty constructor
	  public CallCount(){
	 
	  }
	  // constructor
	  public CallCount(int id, String count ){
	  this._id = id;
	  this. _count = count;
	  }
	  public CallCount(String count){
	  this. _count = count;
	  }
	  // getting ID
	  public int getID(){
	  return this._id;
	  }
	  
	  // setting id
	  public void setID(int id){
	  this._id = id;
	  }
	  
	  // getting value
	  public String getCount(){
	  return this._count;
	  }
	  
	  // setting value
	  public void setCount(String count){
	  this._count = count;
	  }
}
