/*
 * Mutable summary of a title, subtitle and tag list with value equality: equals and hashCode both
 * use all three fields through Objects, so null fields match null fields.
 */
package unnamed;

import java.util.Objects;

import java.util.List;

public final class ItemSummary {
    public String title;
    public String subtitle;
    public List<Object> tags;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ItemSummary)) return false;
        ItemSummary other = (ItemSummary) obj;
        return Objects.equals(this.title, other.title) && Objects.equals(this.subtitle, other.subtitle) && Objects.equals(this.tags, other.tags);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.title, this.subtitle, this.tags);
    }
}
