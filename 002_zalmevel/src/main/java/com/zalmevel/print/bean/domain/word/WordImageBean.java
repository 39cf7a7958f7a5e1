/*
 * Holds one image for a Word document, given either as a name, a behind value and a local file, or
 * only as a stored file id. The accessors read and replace each field with no checks.
 */
package com.zalmevel.print.bean.domain.word;

import java.io.File;
import java.io.Serializable;

public class WordImageBean implements Serializable {

	private static final long serialVersionUID = 1271796091592148202L;
	private String name;
	private int behind;
	private Long imageFileId;

	private File imageFile;

	public WordImageBean() {

	}

	public WordImageBean(String name, int behind, File imageFile) {
		this.name = name;
		this.behind = behind;
		this.imageFile = imageFile;
	}

	/**
	 * Sets only the id, so name stays null, behind 0 and imageFile null until the setters fill
	 * them.
	 */
	public WordImageBean(Long imageFileId) {
		this.imageFileId = imageFileId;
	}




	public String getName() {
		return this.name;
	}

	public int getBehind() {
		return this.behind;
	}

	public Long getImageFileId() {
		return this.imageFileId;
	}

	public File getImageFile() {
		return this.imageFile;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setBehind(final int behind) {
		this.behind = behind;
	}

	public void setImageFileId(final Long imageFileId) {
		this.imageFileId = imageFileId;
	}

	public void setImageFile(final File imageFile) {
		this.imageFile = imageFile;
	}

}
