package com.Valrodex.callernameannouncer;

/**
 * Holds one stored status string with its id. The empty and one-argument constructors leave _id at
 * 0.
 */
public class Readstatus {
	
			int _id;
			String _status;
		    
			public Readstatus() {		    	
			    }
			 
			  
			    // constructor
			    public Readstatus(int id, String status){
			        this._id = id;
			        this._status = status;
			    }
			  
			    // constructor
			    public Readstatus(String status){
			        this._status = status;
			    }
			    
			    // getting ID
			    public int getID(){
			        return this._id;
			    }
			    
			    // setting id
			    public void setID(int id){
			        this._id = id;
			    }
			  
			    // getting status
			    public String getStatus(){
			        return this._status;
			    }
			    
			    // setting status
			    public void setStatus(String status){
			        this._status = status;
			    }



}
