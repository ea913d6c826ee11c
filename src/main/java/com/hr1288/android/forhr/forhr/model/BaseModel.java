/*
 * Serializable root shared by the model classes, so their instances support Java serialization.
 */
package com.hr1288.android.forhr.forhr.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
	private static final long serialVersionUID = 831305157411999540L;
	
}
