// Stand-in for indexablerecyclerview (me.yokeyword.indexablerv), written from the app's calls: the item type of an
// IndexableAdapter (the app's UserEntity) implements this so the list can be indexed by one of its text fields.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    /** The text the item is indexed and sorted by (e.g. a city name). */
    String getFieldIndexBy();

    /** Sets the text the item is indexed by (the list itself only reads it). */
    void setFieldIndexBy(String indexField);

    /** The list writes the pinyin (or, for Latin text, the text itself) it computed for the indexed text. */
    void setFieldPinyinIndexBy(String pinyin);
}
