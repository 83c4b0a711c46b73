package unnamed;

public final class ViewState {

    public AppState state;

    public Object data;
    
    public KeyValueMap<String, Record> cache;

}
