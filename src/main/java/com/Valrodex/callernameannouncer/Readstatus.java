package com.Valrodex.callernameannouncer;

/**
 * Holds one stored level string with its id. The empty and one-argument constructors leave _id at
 * 0.
 */
public class Readstatus {
	
			int _id;
			String _level;
		    
			public Readstatus() {		    	
			    }
			 
			  
			    // constructor
			    public Readstatus(int id, String level){
			        this._id = id;
			        this._level = level;
			    }
			  
			    // constructor
			    public Readstatus(String level){
			        this._level = level;
			    }
			    
			    // getting ID
			    public int getBATID(){
			        return this._id;
			    }
			    
			    // setting id
			    public void setBATID(int id){
			        this._id = id;
			    }
			  
			    // getting batterylevel
			    public String getBATTERYlevel(){
			        return this._level;
			    }
			    
			    // setting batterylevel
			    public void setBATTERYlevel(String level){
			        this._level = level;
			    }



}
