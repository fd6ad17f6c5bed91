/*
 * Measures an Ogg stream's total granule count and seeks to a target granule, driven by a small
 * state machine in read. State 0 records where the payload starts and jumps near the end, and
 * state 1 scans pages to the last granule. State 2 narrows a byte range toward the target, state 3
 * walks forward page by page, and state 4 is idle. read returns a byte position to move the input
 * to, or -1 when idle or done, or in state 3 a value at most -2.
 */
package unnamed;

import java.io.EOFException;

public final class OggExtractor implements SeekableReader {
   public long payloadStartPosition;
   public long targetGranule;
   public long low;
   public long high;
   public long lastPage;
   public long lastPosition;
   public final StreamReader streamReader;
   public final long start;
   public final long end;
   public byte state;
   public long totalGranules;
   public final OggPage bitstream;

   public OggExtractor(StreamReader streamReader, long start, long end, long firstPayloadPageSize, long firstPayloadPageGranulePosition, boolean hasSeekTable) {
      Checks.checkArgument(start >= 0L && end > start);
      this.streamReader = streamReader;
      this.start = start;
      this.end = end;
      // When the first payload page spans the whole range, or a seek table exists, its granule is
      // already the total, so no scan is needed.
      if (firstPayloadPageSize == end - start || hasSeekTable) {
         this.totalGranules = firstPayloadPageGranulePosition;
         this.state = 4;
      } else {
         this.state = 0;
      }

      this.bitstream = new OggPage();
   }

   @Override
   public final SeekMap createSeekMap() {
      // No seek map is offered until a total granule count is known.
      return this.totalGranules != 0L ? new OggSeekMap(this) : null;
   }

   @Override
   public final long read(ExtractorInput input) throws EOFException, ParserException {
      byte state = this.state;
      long end = this.end;
      OggPage page = this.bitstream;
      if (state != 0) {
         if (state != 1) {
            if (state != 2) {
               if (state != 3) {
                  if (state == 4) {
                     return -1L;
                  }
                  Logger.illegalState();
                  return 0L;
               }
            } else {
               long next;
               // An empty range ends the narrowing, and the next step is the page-by-page walk.
               if (this.low == this.high) {
                  next = -1L;
               } else {
                  long position = input.getPosition();
                  if (!page.findPage(input, this.high)) {
                     next = this.low;
                     // If the only candidate is where the input already is, no page lies in range
                     // and the stream is rejected.
                     if (next == position) {
                        Errors.malformed("No ogg page can be found.");
                        return 0L;
                     }
                  } else {
                     page.readPage(input, false);
                     input.resetPeekPosition();
                     long target = this.targetGranule;
                     long granule = page.granulePosition;
                     long distance = target - granule;
                     int pageSize = page.pageSize + page.payloadSize;
                     // A page less than 72000 granules before the target is close enough to stop
                     // narrowing.
                     if (0L <= distance && distance < 72000L) {
                        next = -1L;
                     } else {
                        // A page after the target moves the upper bound to where this search
                        // began. A page before the target moves the lower bound past that page.
                        // Each side also records its page's granule for the interpolation below.
                        if (distance < 0L) {
                           this.high = position;
                           this.lastPosition = granule;
                        } else {
                           this.low = input.getPosition() + pageSize;
                           this.lastPage = page.granulePosition;
                        }

                        long high = this.high;
                        next = this.low;
                        // Once fewer than 100000 bytes remain, the range collapses to low and low
                        // is returned.
                        if (high - next < 100000L) {
                           this.high = next;
                        } else {
                           long back = pageSize * (distance <= 0L ? 2L : 1L);
                           long estimatedPointer = input.getPosition() - back;
                           long currentHigh = this.high;
                           long currentLow = this.low;
                           // Interpolates by granule. With 800000 bytes left, distance 20000 and
                           // 160000 granules between the bounds, the guess is 100000 bytes past
                           // estimatedPointer, kept within [low, high-1].
                           next = MediaUtil.constrainLong((currentHigh - currentLow) * distance / (this.lastPosition - this.lastPage) + estimatedPointer, currentLow, currentHigh - 1L);
                        }
                     }
                  }
               }

               if (next != -1L) {
                  return next;
               }

               this.state = 3;
            }

            while (true) {
               page.findPage(input, -1L);
               page.readPage(input, false);
               if (page.granulePosition > this.targetGranule) {
                  input.resetPeekPosition();
                  this.state = 4;
                  // The first page past the target ends the walk. The result encodes the granule
                  // of the last earlier page as -(granule + 2), so granule 0 gives -2.
                  return -(this.lastPage + 2L);
               }

               input.skipFully(page.pageSize + page.payloadSize);
               // low and lastPage follow the last page at or before the target.
               this.low = input.getPosition();
               this.lastPage = page.granulePosition;
            }
         }
      } else {
         long position = this.payloadStartPosition = input.getPosition();
         this.state = 1;
         // If the end is already close, no jump is made and the scan below starts at the current
         // position.
         long lastPageSearchPosition = end - 65307L;
         if (lastPageSearchPosition > position) {
            return lastPageSearchPosition;
         }
      }

      // Clears leftover header values so the end-of-stream flag tested below comes only from pages
      // read in this scan.
      page.headerType = 0;
      page.granulePosition = 0L;
      page.bodySize = 0;
      page.pageSize = 0;
      page.payloadSize = 0;
      if (!page.findPage(input, -1L)) {
         throw new EOFException();
      }

      page.readPage(input, false);
      input.skipFully(page.pageSize + page.payloadSize);
      long lastGranule = page.granulePosition;
      // Stops at a page with the end-of-stream flag, when no further page is found or readable, at
      // the range end, or when a skip hits end of input. lastGranule keeps the granule of the last
      // page fully skipped.
      while ((page.headerType & 4) != 4 && page.findPage(input, -1L) && input.getPosition() < end && page.readPage(input, true)) {
         int size = page.pageSize + page.payloadSize;
         try {
            // keeps the EOFException handler valid
            if (false) {
               throw (EOFException) null;
            }
            input.skipFully(size);
         } catch (EOFException e) {
            break;
         }

         lastGranule = page.granulePosition;
      }

      this.totalGranules = lastGranule;
      this.state = 4;
      // After measuring, the input is sent back to the payload start.
      return this.payloadStartPosition;
   }

   @Override
   public final void seek(long timeUs) {
      // The target is clamped to 0..totalGranules-1, and narrowing restarts over the whole byte
      // range with granule bounds 0 and totalGranules.
      this.targetGranule = MediaUtil.constrainLong(timeUs, 0L, this.totalGranules - 1L);
      this.state = 2;
      this.low = this.start;
      this.high = this.end;
      this.lastPage = 0L;
      this.lastPosition = this.totalGranules;
   }
}
