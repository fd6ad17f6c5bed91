package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {

    public final int endIndex;

    public int index;

    public final CharSequence text;

    public CharSequenceIterator(CharSequence text, int endIndex) {
        this.text = text;
        this.endIndex = endIndex;
        this.index = 0;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public final char current() {
        final int position = index;
        if (position == endIndex) {
            return '\uffff';
        }
        return text.charAt(position);
    }

    @Override
    public final char first() {
        index = 0;
        return current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return endIndex;
    }

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public final char last() {
        int position = endIndex;
        if (position == 0) {
            index = position;
            return '\uffff';
        }
        position--;
        index = position;
        return text.charAt(position);
    }

    @Override
    public final char next() {
        final int position = index + 1;
        index = position;
        final int end = endIndex;
        if (position >= end) {
            index = end;
            return '\uffff';
        }
        return text.charAt(position);
    }

    @Override
    public final char previous() {
        int position = index;
        if (position <= 0) {
            return '\uffff';
        }
        position--;
        index = position;
        return text.charAt(position);
    }

    @Override
    public final char setIndex(int position) {
        if (position <= endIndex && position >= 0) {
            index = position;
            return current();
        }
        Preconditions.fail("invalid position");
        return '\u0000';
    }
}
