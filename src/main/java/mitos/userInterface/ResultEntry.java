/*
 * One entry of a search result.
 */
package mitos.userInterface;

public class ResultEntry {

    private int docID;

    public void setDocID(int docID) {
        this.docID = docID;
    }

    public int getDocID() {
        return docID;
    }
}
