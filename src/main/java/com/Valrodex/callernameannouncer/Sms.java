/*
 * Holds one stored record: an int id and four strings named sms, call, battery and last, each with
 * a getter and a setter.
 */
package com.Valrodex.callernameannouncer;

public class Sms {

		int _id;
		String _sms;
		String _call;
		String _battery;
		String _last;
	    
		/**
		 * Leaves _id at 0 and every string null until the setters are called.
		 */
		public Sms() {		    	
		    }
		 
		  
		    // constructor
		    public Sms(int id, String sms, String call, String battery, String last){
		        this._id = id;
		        this._sms = sms;
		        this._call = call;
		        this._battery = battery;
		        this._last = last;
		    }
		  
		    // constructor
		    public Sms( String sms, String call, String battery, String last){
		        this._sms = sms;
		        this._call = call;
		        this._battery = battery;
		        this._last = last;
		    }
		    
		    // getting ID
		    public int getNAMEID(){
		        return this._id;
		    }
		    
		    // setting id
		    public void setNAMEID(int id){
		        // Overwrites the id from either constructor; no check is made on its value.
		        this._id = id;
		    }
		    
		    // getting Sms
		    public String getSMSstatus(){
		        return this._sms;
		    }
		     
		    // setting sms
		    public void setSMSstatus(String sms){
		        this._sms = sms;
		    }
		     
		    // getting Call
		    public String getCALLstatus(){
		        return this._call;
		    }
		     
		    // setting call
		    public void setCALLstatus(String call){
		        this._call = call;
		    }
		    
		    // getting battery
		    public String getBATTERYstatus(){
		        return this._battery;
		    }
		     
		    // setting battery
		    public void setBATTERYstatus(String battery){
		        this._battery = battery;
		    }
		    // getting last
		    public String getLASTstatus(){
		        return this._last;
		    }
		     
		    // setting last
		    public void setLASTstatus(String last){
		        this._last = last;
		    }


}
