package com.eltalia.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A list-based form of DataFormattingRule that holds up to MAX_ACTION_NUMBER (100) actions. Its
 * lists grow only as actions are added.
 */
public class DataFormattingRuleV2 implements Parcelable {

    private static int MAX_ACTION_NUMBER = 100;

    private String mRuleName;
    private DataFormattingCodeType mCriterionCodeType;
    private int mCriterionCodeLength;
    private String mCriterionSpecific;
    private int mCriterionPosition;

    /**
     * These four lists always change together and stay the same length. mActionNumber mirrors that
     * length and is what every index check uses.
     */
    private List<DataFormattingAction> mActionId = new ArrayList<DataFormattingAction>();
    private List<String> mValue1 = new ArrayList<String>();
    private List<String> mValue2 = new ArrayList<String>();
    private List<String> mAction = new ArrayList<String>();
    private int mMaxActionNumber;
    private int mActionNumber;

    /**
     * Constructor of data-formatting-rule class
     *
     * @param RuleName : Rule name
     */
    public DataFormattingRuleV2(String RuleName) {
        super();
        // A null name leaves mRuleName null, unlike the no-argument constructor, which sets "".
        if (RuleName != null) {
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
    public DataFormattingRuleV2() {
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
     * @param in : Parcel to read the rule from
     */
    public DataFormattingRuleV2(Parcel in) {
        super();
        // All fields, including count and capacity, are taken from the parcel, and the defaults
        // above are not applied.
        readFromParcel(in);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DataFormattingRuleV2> CREATOR = new Parcelable.Creator<DataFormattingRuleV2>() {
        public DataFormattingRuleV2 createFromParcel(Parcel in) {
            return new DataFormattingRuleV2(in);
        }

        public DataFormattingRuleV2[] newArray(int size) {
            return new DataFormattingRuleV2[size];
        }
    };

    /**
     * Builds the text form of an action: its toString(), then s1, and for the replace actions also
     * s2, separated by single spaces. For example, Replace_Char_To_String with "x" and "yz"
     * appends " x yz". None gives "".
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
                    || action == DataFormattingAction.Replace_Char
                    || action == DataFormattingAction.Replace_Char_To_String) {
                return s + " " + s1 + " " + s2;
            }
            // Any other action is reduced to its name, and its values are dropped.
            return s;
        }
        return "";
    }

    /**
     * Clear all information setting in this data-formatting-rule
     */
    public void Clear() {
        mRuleName = "";
        mCriterionCodeType = DataFormattingCodeType.None;
        mCriterionCodeLength = 0;
        mCriterionSpecific = "";
        mCriterionPosition = 0;
        // The lists are emptied together with the count so that mActionNumber and the list sizes
        // stay equal.
        mActionNumber = 0;
        mActionId.clear();
        mValue1.clear();
        mValue2.clear();
        mAction.clear();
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
     * @return int : new number of actions, or -1 when the rule is full
     */
    public int NewAction(DataFormattingAction action, String s1, String s2) {
        // When the rule is full the lists are left untouched and -1 is returned.
        if (mActionNumber < mMaxActionNumber) {
            mActionId.add(action);
            mValue1.add(s1);
            mValue2.add(s2);
            mAction.add(ConvertCommandID(action, s1, s2));
            // The pre-increment returns the count after adding, so the first action returns 1.
            return ++mActionNumber;
        }
        return -1;
    }

    /**
     * Query an action from an data-formatting-rule by an index of this
     * data-formatting-rule
     *
     * @param actionIndex , index of this data-formatting-rule
     */
    public DataFormattingAction QueryAction(int actionIndex) {
        DataFormattingAction action = DataFormattingAction.None;
        // An index outside 0..count-1 yields None instead of an IndexOutOfBoundsException from the
        // list.
        if (mActionNumber > actionIndex && actionIndex >= 0) {
            action = mActionId.get(actionIndex);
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
     * @return action in string
     */
    public String QueryCombineAction(int actionIndex) {
        if (mActionNumber > actionIndex && actionIndex >= 0) {
            return mAction.get(actionIndex);
        }
        // An index out of range gives null here, while QueryValue gives "".
        return null;
    }

    /**
     * Get expect parameter of the action in this data-formatting-rule by an
     * index of a parameter
     *
     * @return String : specific parameter came out
     */
    public String QueryValue(int actionIndex, int Valueindex) {
        String value = "";
        if (mActionNumber > actionIndex && actionIndex >= 0) {
            // Valueindex 0 selects s1, 1 selects s2, and any other number gives "".
            if (Valueindex == 0) {
                value = mValue1.get(actionIndex);
            } else if (Valueindex == 1) {
                value = mValue2.get(actionIndex);
            } else {
                value = "";
            }
        }
        return value;
    }

    /**
     * Remove an action by an index in this data-formatting-rule
     *
     * @return Boolean : return true than success , else failed
     */
    public boolean RemoveAction(int actionIndex) {
        if (mActionNumber > actionIndex && actionIndex >= 0) {
            // actionIndex is an int, so List.remove(int) removes by position. Later entries shift
            // down one place in all four lists.
            mActionId.remove(actionIndex);
            mValue1.remove(actionIndex);
            mValue2.remove(actionIndex);
            mAction.remove(actionIndex);
            mActionNumber--;
            return true;
        }
        return false;
    }

    /**
     * Set criteria value for this data-formatting-rule
     *
     * @return Boolean : return true than success , else failed
     */
    public boolean SetCriteria(DataFormattingCodeType criterionCodeType,
                               int criterionCodeLength, String criterionSpecific,
                               int criterionPosition) {
        // Nothing is validated, and the result is always true.
        mCriterionCodeType = criterionCodeType;
        mCriterionCodeLength = criterionCodeLength;
        mCriterionSpecific = criterionSpecific;
        mCriterionPosition = criterionPosition;
        return true;
    }

    /**
     * Set name for this data-formatting-rule
     *
     * @return Boolean : return true than success , else failed
     */
    public boolean SetRuleName(String RuleName) {
        mRuleName = RuleName;
        return true;
    }

    /**
     * update action by an index in this data-formatting-rule
     *
     * @return Boolean : return true than success , else failed
     */
    public boolean UpdateAction(int actionIndex, DataFormattingAction actionId,
                                String s1, String s2) {
        if (mActionNumber > actionIndex && actionIndex >= 0) {
            mActionId.set(actionIndex, actionId);
            mValue1.set(actionIndex, s1);
            mValue2.set(actionIndex, s2);
            // The text form is recomputed so that mAction stays in step with the changed action
            // and values.
            mAction.set(actionIndex, ConvertCommandID(actionId, s1, s2));
            return true;
        }
        return false;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them.
     */
    public void readFromParcel(Parcel in) {
        mRuleName = in.readString();
        mCriterionCodeType = (DataFormattingCodeType) in.readSerializable();
        mCriterionCodeLength = in.readInt();
        mCriterionSpecific = in.readString();
        mCriterionPosition = in.readInt();
        // Through the Parcel constructor the lists start empty, so after these reads they hold the
        // written entries.
        in.readList(mActionId, DataFormattingAction.class.getClassLoader());
        in.readStringList(mValue1);
        in.readStringList(mValue2);
        in.readStringList(mAction);
        // The count is taken from the parcel rather than derived from the list sizes, so the
        // writer's count and lists must agree.
        mActionNumber = in.readInt();
        mMaxActionNumber = in.readInt();
    }

    public void writeToParcel(Parcel out, int arg1) {
        out.writeString(mRuleName);
        out.writeSerializable(mCriterionCodeType);
        out.writeInt(mCriterionCodeLength);
        out.writeString(mCriterionSpecific);
        out.writeInt(mCriterionPosition);
        out.writeList(mActionId);
        out.writeStringList(mValue1);
        out.writeStringList(mValue2);
        out.writeStringList(mAction);
        out.writeInt(mActionNumber);
        out.writeInt(mMaxActionNumber);
    }
}
