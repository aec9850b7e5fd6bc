// Stand-in for the EltaLia reader API's DataFormattingCodeType (com.eltalia.barcode): the symbology a
// data-formatting rule matches. Only the constant the rules name.
package com.eltalia.barcode;

public enum DataFormattingCodeType {
    None
}
