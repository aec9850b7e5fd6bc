// Stand-in for the EltaLia reader API's ClResult (com.eltalia.barcode.decoder): the result of a service call.
package com.eltalia.barcode.decoder;

public enum ClResult {
    S_OK,
    Err_InvalidParameter
}
