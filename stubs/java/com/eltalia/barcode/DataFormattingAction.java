// Stand-in for the EltaLia reader API's DataFormattingAction (com.eltalia.barcode): the actions a data-formatting
// rule (DataFormattingRule, DataFormattingRuleV2) can hold. Only the constants those rules name.
package com.eltalia.barcode;

public enum DataFormattingAction {
    None,
    Send,
    Send_All_Data_That_Remains,
    Send_All_Data_That_Remains_And_Skip_Last,
    Send_Data_Next,
    Send_Data_Up_To,
    Send_Data_Up_To_Specific,
    Send_KeyEvent,
    Move_Cursor_To,
    Move_Cursor_To_End,
    Move_Cursor_To_Next,
    Move_Cursor_To_Specific,
    Move_Cursor_To_Start,
    Remove_Char,
    Remove_Data,
    Replace_Char,
    Replace_Char_To_String,
    Replace_Data
}
