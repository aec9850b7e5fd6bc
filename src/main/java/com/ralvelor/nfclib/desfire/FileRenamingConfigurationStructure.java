package com.ralvelor.nfclib.desfire;

/**
 * File renaming configuration of SetConfiguration (DESFire Light): old and new number and new ISO
 * file ID of up to two files. A new number of -1 means the file is not renamed; a null ID means no
 * new ISO file ID. The setters return this so that calls can be chained.
 */
public class FileRenamingConfigurationStructure {

	private byte firstFileOldNumber = -1;
	private byte firstFileNewNumber = -1;
	private byte[] firstFileNewID;
	private byte secondFileOldNumber = -1;
	private byte secondFileNewNumber = -1;
	private byte[] secondFileNewID;

	public FileRenamingConfigurationStructure() {
	}

	public byte getFirstFileOldNumber() {
		return firstFileOldNumber;
	}

	public FileRenamingConfigurationStructure setFirstFileOldNumber(byte firstFileOldNumber) {
		this.firstFileOldNumber = firstFileOldNumber;
		return this;
	}

	public byte getFirstFileNewNumber() {
		return firstFileNewNumber;
	}

	public FileRenamingConfigurationStructure setFirstFileNewNumber(byte firstFileNewNumber) {
		this.firstFileNewNumber = firstFileNewNumber;
		return this;
	}

	public byte[] getFirstFileNewID() {
		return firstFileNewID;
	}

	public FileRenamingConfigurationStructure setFirstFileNewID(byte[] firstFileNewID) {
		this.firstFileNewID = firstFileNewID;
		return this;
	}

	public byte getSecondFileOldNumber() {
		return secondFileOldNumber;
	}

	public FileRenamingConfigurationStructure setSecondFileOldNumber(byte secondFileOldNumber) {
		this.secondFileOldNumber = secondFileOldNumber;
		return this;
	}

	public byte getSecondFileNewNumber() {
		return secondFileNewNumber;
	}

	public FileRenamingConfigurationStructure setSecondFileNewNumber(byte secondFileNewNumber) {
		this.secondFileNewNumber = secondFileNewNumber;
		return this;
	}

	public byte[] getSecondFileNewID() {
		return secondFileNewID;
	}

	public FileRenamingConfigurationStructure setSecondFileNewID(byte[] secondFileNewID) {
		this.secondFileNewID = secondFileNewID;
		return this;
	}
}
