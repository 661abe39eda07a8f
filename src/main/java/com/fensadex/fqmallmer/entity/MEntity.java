/*
 * Common serializable base type that the entity data classes here extend.
 */
package com.fensadex.fqmallmer.entity;

import java.io.Serializable;

public class MEntity implements Serializable{
	private static final long serialVersionUID = 1L;
	

}
