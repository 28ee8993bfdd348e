#!/usr/bin/env python3
"""Pins resource ids to the numbers the given R files list (they stay out of the compile).

Run from the project root after adding resources: it asks aapt which resources exist, then writes
src/main/res/values/public.xml with every one that a given R file numbers, and
src/main/res/values/ids.xml declaring each pinned id (an id made only by a layout's @+id cannot be
pinned otherwise). Attrs are left unpinned: aapt needs attr as the package's first type (0x01),
and the given R files number them under type 0x04. For the same reason the type the given R files
number 0x01 (anim) is left unpinned.
"""
import os
import re
import subprocess
import tempfile

GIVEN = ['src/main/java/com/fenlerix/nengxiaochongclient/R.java',
         'src/main/java/com/alvevik/quickstart/R.java',
         'src/main/java/com/example/base/R.java']
RES = 'src/main/res/values'

given = {}
for path in GIVEN:
    kind = None
    for line in open(path, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and kind not in ('styleable', 'attr') and (int(m.group(2), 0) >> 16) & 0xff != 0x01:
            given[(kind, m.group(1))] = int(m.group(2), 0)

for name in ('public.xml', 'ids.xml'):
    if os.path.exists(os.path.join(RES, name)):
        os.remove(os.path.join(RES, name))
with tempfile.TemporaryDirectory() as tmp:
    subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
                    '-S', 'src/main/res', '-I', '/usr/share/android-framework-res/framework-res.apk',
                    '-J', tmp, '--output-text-symbols', tmp], check=True)
    present = set()
    for line in open(os.path.join(tmp, 'R.txt'), encoding='utf-8'):
        parts = line.split()
        if len(parts) >= 3 and parts[0] == 'int':
            present.add((parts[1], parts[2]))

pins = sorted((k, n, v) for (k, n), v in given.items() if (k, n) in present)
with open(os.path.join(RES, 'public.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by .ci/pin-ids.py: the numbers of the given R files. -->\n<resources>\n')
    for k, n, v in pins:
        f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (k, n, v))
    f.write('</resources>\n')
# ids some other values file already declares (ids only code uses) are not declared twice
declared = set()
for name in os.listdir(RES):
    if name.endswith('.xml') and name not in ('public.xml', 'ids.xml'):
        text = open(os.path.join(RES, name), encoding='utf-8').read()
        declared |= set(re.findall(r'<item\s+name="(\w+)"\s+type="id"', text))
        declared |= set(re.findall(r'<item\s+type="id"\s+name="(\w+)"', text))
with open(os.path.join(RES, 'ids.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by .ci/pin-ids.py: ids pinned in public.xml. -->\n<resources>\n')
    for k, n, v in pins:
        if k == 'id' and n not in declared:
            f.write('    <item type="id" name="%s" />\n' % n)
    f.write('</resources>\n')
print('%d pins' % len(pins))
