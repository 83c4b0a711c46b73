/*
 * Holds the title and amount text for one row that OrderDataSource renders.
 */
package unnamed;

public final class AmountItem {
    private String title = null;
    private String amount = null;

    public AmountItem(String title, String amount) {
        this.title = title;
        this.amount = amount;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getAmount() {
        return this.amount;
    }
}
