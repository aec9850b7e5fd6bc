package com.eltalia.barcode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named rule: match criteria (code type, code length, specific text, position) plus up to
 * MAX_ACTION_NUMBER actions. Each action is kept in four parallel arrays that share one slot
 * index.
 */
public class DataFormattingRule implements Parcelable {
	
	private static int MAX_ACTION_NUMBER = 20;
	
	private String mRuleName;
	private DataFormattingCodeType mCriterionCodeType;
	private int mCriterionCodeLength;
	private String mCriterionSpecific;
	private int mCriterionPosition;

	/**
	 * Slot i of mActionId, mValue1, mValue2 and mAction together describe one action. Only the
	 * first mActionNumber slots count, and every query checks its index against that count.
	 */
	private DataFormattingAction[] mActionId = new DataFormattingAction[MAX_ACTION_NUMBER];
	private String[] mValue1 = new String[MAX_ACTION_NUMBER];
	private String[] mValue2 = new String[MAX_ACTION_NUMBER];
	private String[] mAction = new String[MAX_ACTION_NUMBER];
	private int mMaxActionNumber;
	private int mActionNumber;

	/**
	 * Constructor of data-formatting-rule class
	 * 
	 * @param RuleName
	 *            : Rule name
	 */
	public DataFormattingRule(String RuleName) {
		super();
		// A null name leaves mRuleName null here, while the no-argument constructor sets an empty
		// string.
		if(RuleName != null){
			mRuleName = RuleName;
		}
		mCriterionCodeType = DataFormattingCodeType.None;
		mCriterionCodeLength = 0;
		mCriterionSpecific = "";
		mCriterionPosition = 0;
		mMaxActionNumber = MAX_ACTION_NUMBER;
		mActionNumber = 0;
	}

	/**
	 * Constructor of data-formatting-rule class
	 */
	public DataFormattingRule() {
		super();
		mRuleName = "";
		mCriterionCodeType = DataFormattingCodeType.None;
		mCriterionCodeLength = 0;
		mCriterionSpecific = "";
		mCriterionPosition = 0;
		mMaxActionNumber = MAX_ACTION_NUMBER;
		mActionNumber = 0;
	}

	/**
	 * Constructor of data-formatting-rule class
	 * 
	 * @param in
	 *            : Parcel to read the rule from
	 */
	public DataFormattingRule(Parcel in) {
		super();
		// Every field, including the capacity, comes from the parcel, and none of the defaults
		// above are applied.
		readFromParcel(in);
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DataFormattingRule> CREATOR = new Parcelable.Creator<DataFormattingRule>() {
		public DataFormattingRule createFromParcel(Parcel in) {
			return new DataFormattingRule(in);
		}

		public DataFormattingRule[] newArray(int size) {
			return new DataFormattingRule[size];
		}
	};

	/**
	 * Builds the text form of an action: its toString(), then s1, and for replace actions also s2,
	 * joined by single spaces. For example, Replace_Char with "a" and "b" gives the action text
	 * followed by " a b". None gives "".
	 */
	private String ConvertCommandID(DataFormattingAction action, String s1,
			String s2) {
		if (action != DataFormattingAction.None) {
			String s = action.toString();
			if (action == DataFormattingAction.Send_All_Data_That_Remains
					|| action == DataFormattingAction.Move_Cursor_To_Start
					|| action == DataFormattingAction.Move_Cursor_To_End) {
				return s;
			}
			if (action == DataFormattingAction.Send_All_Data_That_Remains_And_Skip_Last
					|| action == DataFormattingAction.Send_Data_Up_To_Specific
					|| action == DataFormattingAction.Send_Data_Up_To
					|| action == DataFormattingAction.Send_Data_Next
					|| action == DataFormattingAction.Move_Cursor_To_Specific
					|| action == DataFormattingAction.Move_Cursor_To_Next
					|| action == DataFormattingAction.Move_Cursor_To
					|| action == DataFormattingAction.Remove_Data
					|| action == DataFormattingAction.Remove_Char
					|| action == DataFormattingAction.Send_KeyEvent
					|| action == DataFormattingAction.Send) {
				return s + " " + s1;
			}
			if (action == DataFormattingAction.Replace_Data
					|| action == DataFormattingAction.Replace_Char) {
				return s + " " + s1 + " " + s2;
			}
			// Any action not listed above gets its name only, and its values are ignored.
			return s;
		}
		return "";
	}

	/**
	 * Clear all information setting in this data-formatting-rule
	 * 
	 * 
	 */
	public void Clear() {
		mRuleName="";
		mCriterionCodeType = DataFormattingCodeType.None;
		mCriterionCodeLength = 0;
		mCriterionSpecific = "";
		mCriterionPosition = 0;
		mActionNumber = 0;
		return;
	}

	/**
	 * Get code-length criteria of this data-formatting-rule
	 * 
	 * @return int : number of code-length
	 */
	public int GetCriterionCodeLength() {
		return mCriterionCodeLength;
	}

	/**
	 * Get code-type criteria of this data-formatting-rule
	 * 
	 * @return DataFormattingCodeType : DataFormattingCodeType value
	 */
	public DataFormattingCodeType GetCriterionCodeType() {
		return mCriterionCodeType;
	}

	/**
	 * Get code-position criteria of this data-formatting-rule
	 * 
	 * @return int : position number
	 */
	public int GetCriterionPosition() {
		return mCriterionPosition;
	}

	/**
	 * Get code-content criteria of this data-formatting-rule
	 * 
	 * @return String : code contents that must be contained by rule.
	 */
	public String GetCriterionSpecific() {
		return mCriterionSpecific;
	}

	/**
	 * Get name of this data-formatting-rule
	 * 
	 * @return String : rule name
	 */
	public String GetRuleName() {
		return mRuleName;
	}

	/**
	 * Append a new action to this data-formatting-rule
	 * 
	 * @param action , s1 , s2
	 * @return int : new number of actions, or -1 when the rule is full
	 */
	public int NewAction(DataFormattingAction action, String s1, String s2) {
		// When the rule is full nothing is stored and -1 is returned.
		if (mActionNumber < mMaxActionNumber) {
			mActionId[mActionNumber] = action;
			mValue1[mActionNumber] = s1;
			mValue2[mActionNumber] = s2;
			// The post-increment writes at the old count and then grows it, so adding to an empty
			// rule returns 1.
			mAction[mActionNumber++] = ConvertCommandID(action, s1, s2);
			return mActionNumber;
		}
		return -1;
	}

	/**
	 * Query an action from an data-formatting-rule by an index of this
	 * data-formatting-rule
	 * 
	 * @param actionIndex
	 *            , index of this data-formatting-rule
	 */
	public DataFormattingAction QueryAction(int actionIndex) {
		DataFormattingAction action = DataFormattingAction.None;
		// An index outside 0..count-1 yields None rather than throwing.
		if (mActionNumber > actionIndex && actionIndex >= 0) {
			action = mActionId[actionIndex];
		}
		return action;
	}

	/**
	 * Get the number of actions of this data-formatting-rule
	 * 
	 * @return int, number of actions
	 */
	public int QueryActionNumber() {
		return mActionNumber;
	}

	/**
	 * Get each commands about expect parameter for each actionNumber
	 * 
	 * @param actionIndex
	 * @return action in string
	 */
	public String QueryCombineAction(int actionIndex) {
		if (mActionNumber > actionIndex && actionIndex >= 0) {
			return mAction[actionIndex];
		}
		// An index out of range gives null here, whereas QueryValue gives "".
		return null;
	}

	/**
	 * Get expect parameter of the action in this data-formatting-rule by an
	 * index of a parameter
	 * 
	 * @param actionIndex,
	 *            Valueindex
	 * @return String : specific parameter came out
	 */
	public String QueryValue(int actionIndex, int Valueindex) {
		String value = "";
		if (mActionNumber > actionIndex && actionIndex >= 0) {
			// Valueindex 0 selects s1, 1 selects s2, and any other number gives "".
			if (Valueindex == 0) {
				value = mValue1[actionIndex];
			} else if (Valueindex == 1) {
				value = mValue2[actionIndex];
			} else {
				value = "";
			}
		}
		return value;
	}

	/**
	 * Remove an action by an index in this data-formatting-rule
	 * 
	 * @param actionIndex
	 * @return Boolean : return true than success , else failed
	 */
	public boolean RemoveAction(int actionIndex) {
		if (mActionNumber > actionIndex && actionIndex >= 0) {
			// Shifts every later slot down by one. With a count of 3, removing index 0 moves slots
			// 1 and 2 to 0 and 1.
			for(int i=actionIndex ; i<(mActionNumber-1) ; i++){
				mActionId[i]=mActionId[i+1];
				mValue1[i]=mValue1[i+1];
				mValue2[i]=mValue2[i+1];
				mAction[i]=mAction[i+1];
			}
			// The pre-decrement makes mActionNumber point at the now-vacant last slot, which is
			// then blanked in all four arrays.
			mAction[--mActionNumber] = "";
			mActionId[mActionNumber] = DataFormattingAction.None;
			mValue1[mActionNumber] = "";
			mValue2[mActionNumber] = "";
			return true;
		}
		return false;
	}

	/**
	 * Set criteria value for this data-formatting-rule
	 * 
	 * @param criterionCodeType
	 *            , criterionCodeLength , criterionSpecific , criterionPosition
	 * @return Boolean : return true than success , else failed
	 */
	public boolean SetCriteria(DataFormattingCodeType criterionCodeType,
			int criterionCodeLength, String criterionSpecific,
			int criterionPosition) {
		// No check is made on the values given, and the result is always true.
		mCriterionCodeType = criterionCodeType;
		mCriterionCodeLength = criterionCodeLength;
		mCriterionSpecific = criterionSpecific;
		mCriterionPosition = criterionPosition;
		return true;
	}

	/**
	 * Set name for this data-formatting-rule
	 * 
	 * @param RuleName : Rule Name
	 * @return Boolean : return true than success , else failed
	 */
	public boolean SetRuleName(String RuleName) {
		mRuleName = RuleName;
		return true;
	}

	/**
	 * update action by an index in this data-formatting-rule
	 * 
	 * @param actionIndex
	 *            , actionId , s1 , s2
	 * @return Boolean : return true than success , else failed
	 */
	public boolean UpdateAction(int actionIndex, DataFormattingAction actionId,
			String s1, String s2) {
		if (mActionNumber > actionIndex && actionIndex >= 0) {
			mActionId[actionIndex] = actionId;
			mValue1[actionIndex] = s1;
			mValue2[actionIndex] = s2;
			// The text form is rebuilt so that mAction keeps matching the new action and values.
			mAction[actionIndex] = ConvertCommandID(actionId, s1, s2);
			return true;
		}
		return false;
	}

	/**
	 * Reads must follow exactly the order used in writeToParcel.
	 */
	public void readFromParcel(Parcel in) {
		mRuleName = in.readString();
		mCriterionCodeType = (DataFormattingCodeType) in.readSerializable();
		mCriterionCodeLength = in.readInt();
		mCriterionSpecific = in.readString();
		mCriterionPosition = in.readInt();
		mActionId = (DataFormattingAction[]) in.readSerializable();
		// readStringArray fills the existing arrays in place, so their length must equal the
		// length that was written.
		in.readStringArray(mValue1);
		in.readStringArray(mValue2);
		in.readStringArray(mAction);
		mActionNumber = in.readInt();
		mMaxActionNumber = in.readInt();
	}

	public void writeToParcel(Parcel out, int arg1) {
		out.writeString(mRuleName);
		out.writeSerializable(mCriterionCodeType);
		out.writeInt(mCriterionCodeLength);
		out.writeString(mCriterionSpecific);
		out.writeInt(mCriterionPosition);
		out.writeSerializable(mActionId);
		out.writeStringArray(mValue1);
		out.writeStringArray(mValue2);
		out.writeStringArray(mAction);
		out.writeInt(mActionNumber);
		out.writeInt(mMaxActionNumber);
	}
}
