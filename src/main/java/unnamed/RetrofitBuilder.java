package unnamed;

public class RetrofitBuilder {
    public final Object owner;

    public RetrofitBuilder(TaggedDelegate owner) {
        this.owner = owner;
    }
}
