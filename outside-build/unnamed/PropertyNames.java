/*
 * Derives a property name from an accessor-style name by matching a prefix. It then swaps in a new
 * prefix, returns the name as is, or strips the prefix and lowercases the leading capitals. It
 * returns null whenever the name cannot qualify.
 */
package unnamed;

import java.util.Iterator;

public abstract class PropertyNames {
    public static SimpleName resolveProperty(SimpleName name, String prefix, String newPrefix, int flags) {
        // Bit 4 of flags asks for the prefix to be stripped, and bit 8 drops any newPrefix.
        boolean removePrefix = (flags & 4) != 0;
        if ((flags & 8) != 0) {
            newPrefix = null;
        }
        // Special names, names that do not start with prefix, and names equal to prefix all return
        // null.
        if (!name.special) {
            String identifier = name.asString();
            if (identifier.startsWith(prefix) && identifier.length() != prefix.length()) {
                char charAt = identifier.charAt(prefix.length());
                // Carries on only when the character after the prefix is not a lowercase ASCII
                // letter, since '{' follows 'z'. With prefix "get", "getter" is rejected while
                // "getName" and "get_x" are accepted.
                if ('a' > charAt || charAt >= '{') {
                    if (newPrefix != null) {
                        // The new prefix is kept verbatim, so "getName" with "set" gives
                        // "setName", with no case change and no validity check.
                        return SimpleName.identifier(newPrefix.concat(StringUtils.removePrefix(identifier, prefix)));
                    }
                    if (!removePrefix) {
                        return name;
                    }
                    String stripped = StringUtils.removePrefix(identifier, prefix);
                    // Text that does not start with a capital, such as "_x", skips the
                    // lowercasing.
                    if (stripped.length() != 0 && CaseUtils.isUpperCaseAt(0, stripped)) {
                        // With two leading capitals, the run of capitals is lowercased except its
                        // last letter, which starts the next word. In "URLValue" the first
                        // non-capital is at index 4, so the first 3 letters are lowercased to give
                        // "urlValue". Text made only of capitals, such as "URL", becomes "url".
                        if (stripped.length() != 1 && CaseUtils.isUpperCaseAt(1, stripped)) {
                            // Find the first character that is not upper case.
                            Iterator iterator = new IntegerRange(0, stripped.length() - 1, 1).iterator();
                            Object found;
                            do {
                                if (!((RangeIterator) iterator).hasNext) {
                                    found = null;
                                    break;
                                }
                                found = ((IntegerIterator) iterator).next();
                            } while (CaseUtils.isUpperCaseAt(((Number) found).intValue(), stripped));
                            Integer lowerIndex = (Integer) found;
                            if (lowerIndex != null) {
                                int wordStart = lowerIndex.intValue() - 1;
                                stripped = CaseUtils.toLowerCaseAscii(stripped.substring(0, wordStart)).concat(stripped.substring(wordStart));
                            } else {
                                stripped = CaseUtils.toLowerCaseAscii(stripped);
                            }
                        } else if (stripped.length() != 0) {
                            // A single leading capital from A to Z is lowercased, so "Name" gives
                            // "name".
                            char firstChar = stripped.charAt(0);
                            if ('A' <= firstChar && firstChar < '[') {
                                stripped = Character.toLowerCase(firstChar) + stripped.substring(1);
                            }
                        }
                    }
                    // Whatever the case change, the result must be a valid identifier, otherwise
                    // null is returned.
                    if (SimpleName.isValidIdentifier(stripped)) {
                        return SimpleName.identifier(stripped);
                    }
                }
            }
        }
        return null;
    }
}
