/*
 * Holds the quoted comments and their load status. assignQuoteLevels sets each comment's depth and
 * type in place and returns the same list; null stays null.
 */
package tv.acfun.app.model.bean;

import java.util.List;

public class Quote {

	public Quote$Status status = Quote$Status.NONE;
	public List<Comment> comments;
	
	public static List<Comment> assignQuoteLevels(List<Comment> list) {
		if (list != null) {
			// Walks from the last comment to the first. For example, with 8 comments indices 7 to
			// 2 get type 3 and depths 0 to 5, index 1 gets type 2 and depth 5, and index 0 gets
			// type 1 and depth 5.
			int checkOrder = list.size() - 1;
			int quoteDepth = 0;
			while (checkOrder >= 0) {
				Comment comment = list.get(checkOrder);
				comment.setQuoteDepth(quoteDepth);
				if (quoteDepth < 5) {
					quoteDepth++;
				}
				comment.setQuoteType(2);
				if (checkOrder > list.size() - 5 - 2) {
					comment.setQuoteType(3);
				}
				if (checkOrder == 0) {
					comment.setQuoteType(1);
				}
				checkOrder--;
			}
			if (list.size() == 1) {
				list.get(0).setQuoteType(3);
			}
		}
		return list;
	}
}
